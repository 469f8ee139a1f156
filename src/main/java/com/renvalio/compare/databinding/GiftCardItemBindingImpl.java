/*
 * Binds a gift card list item. setGiftCard and setClickHandler store a value, set a dirty bit and
 * request a rebind, and executeBindings writes the card's offer title and product name into two
 * text views and attaches the card click listener. Bit 1 marks the card, bit 2 the click handler,
 * and bit 4, set by invalidateAll, a full refresh. The listener takes this binding as its
 * callback, and onPositionClick passes the current card to the handler's action.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.giftcard.GiftCard;

public final class GiftCardItemBindingImpl extends GiftCardItemBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final PositionClickListener mCallback;
    public final CardView cardView;
    public long mDirtyFlags;

    public GiftCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GiftCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvValidity.setTag(null);
        this.tvPrice.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means that a bit a setter sets during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GiftCard card = this.giftCard;
        // 5 covers bits 1 and 4: after only setGiftCard the flags are 1, so the texts update but
        // the listener is not set again; after invalidateAll they are 4, so both happen.
        long textDirty = dirtyFlags & 5L;
        String offerTitle = null;
        String productName;
        if (textDirty != 0L && card != null) {
            offerTitle = card.getOfferTitle();
            productName = card.getProductName();
        } else {
            // With a null card both texts are set to null, clearing what the views showed.
            productName = null;
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback);
        }

        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvValidity, offerTitle);
            TextViewBindingAdapter.setText(this.tvPrice, productName);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setClickHandler(ActionWrapper clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 2 triggers nothing in executeBindings; the handler is read at click time in
            // onPositionClick instead.
            this.mDirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        GiftCard card = this.giftCard;
        ActionWrapper handler = this.clickHandler;
        if (handler != null) {
            // Every handler type, 3 included, invokes the same action with the current card, which
            // may be null.
            switch(handler.type) {
                case 3:
                    handler.action.invoke(card);
                    break;
                default:
                    handler.action.invoke(card);
                    break;
            }
        }

    }

    static {
        // Static initializers run when the class is initialized, before any constructor, so this
        // block fills sViewsWithIds before mapBindings reads it even though it comes last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.image, 3);
        sViewsWithIds.put(ViewIds.sale, 4);
        sViewsWithIds.put(ViewIds.timer, 5);
    }
}
