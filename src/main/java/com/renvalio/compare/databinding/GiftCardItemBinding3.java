/*
 * Binds one gift card item: a card view and two texts, with two image views and a timer text also
 * handed to the superclass. setGiftCard() and setSettings() store their values and set dirty bits.
 * executeBindings() takes a snapshot of the bits and clears them, refreshes the texts when the
 * card has changed, and attaches the tap listener on the first pass. A tap reaches
 * onPositionClick, which hands the current card to the action held in the settings.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.giftcard.GiftCard;

public final class GiftCardItemBinding3 extends GiftCardBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final PositionClickListener mCallback;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 3 to 5. Slots 1 and 2, the two texts, come from tags, and slot 0 is the
        // root card view.
        sparseIntArray.put(ViewIds.image, 3);
        sViewsWithIds.put(ViewIds.sale, 4);
        sViewsWithIds.put(ViewIds.timer, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public GiftCardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GiftCardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ImageView)objects[3]
                , (ImageView)objects[4]
                , (TextView) objects[2]
                , (TextView)objects[5]
                , (TextView) objects[1]);
        // invalidateAll() below replaces this at once with 4.
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built before invalidateAll() because the first pass attaches it to the card view.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String productName = null;
        String offerTitle = null;
        GiftCard giftCard = this.giftCard;
        // 5 is bits 1 and 4: setGiftCard() sets bit 1 and invalidateAll() sets bit 4. On the first
        // pass the flags are 4, and 4 & 5 = 4, so the texts are set and the listener is attached.
        // After a later setGiftCard() the flags are 1: 1 & 5 = 1 refreshes the texts, and 1 & 4 =
        // 0 skips the listener.
        if ((dirtyFlags & 5L) != 0L) {
            // With no card, both strings stay null and both texts are set to null.
            if (giftCard != null) {
                offerTitle = giftCard.getOfferTitle();
                productName = giftCard.getProductName();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // The offer title goes to priceText and the product name goes to titleText.
            TextViewBindingAdapter.setText(this.priceText, offerTitle);
            TextViewBindingAdapter.setText(this.titleText, productName);
        }
    }

    @Override
    public final void setSettings(ActionWrapper Settings) {
        this.settings = Settings;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings(). The settings are read only when the card is tapped.
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setGiftCard(GiftCard GiftCard) {
        this.giftCard = GiftCard;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        ActionWrapper settings = this.settings;
        GiftCard giftCard = this.giftCard;
        // A null settings ignores the tap. Otherwise, for type 3 and for any other type alike,
        // settings.action receives the current card, which is null if none was set.
        if (settings != null) {
            switch (settings.type) {
                case 3:
                    settings.action.invoke(giftCard);
                    break;
                default:
                    settings.action.invoke(giftCard);
                    break;
            }
        }
    }
}
