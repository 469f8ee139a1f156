/*
 * Binds one gift card item. setGiftCard and setClickHandler store their values, set dirty bits 0x1
 * and 0x2 and request a rebind; executeBindings then copies the card's offer title and product
 * name into the price and title views. A single PositionClickListener is attached to the card root
 * on a full rebind (bit 0x4). It calls back into onPositionClick, which passes the current gift
 * card to the click handler's function. The dirty flags are read and written under the lock on
 * this.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class GiftCardItemBindingImpl3 extends GiftCardBinding2 implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the image, sale and timer views; slots 1 and 2 are text views and slot
        // 0 is the card root.
        sViewsWithIds.put(ViewIds.image, 3);
        sViewsWithIds.put(ViewIds.sale, 4);
        sViewsWithIds.put(ViewIds.timer, 5);
    }
    public final androidx.cardview.widget.CardView mboundView0;
    public final PositionClickListener clickListener;

    public GiftCardItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A 6-slot array covers indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GiftCardItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once with this as its callback; clicks on the card reach onPositionClick.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x4 and 0x5 masks in executeBindings, so a full rebind sets
                // both texts and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setGiftCard(com.renvalio.compare.network.model.giftcard.GiftCard GiftCard) {
        this.giftCard = GiftCard;
        synchronized(this) {
            // Only the gift card bit is added; the OR leaves a pending 0x4 in place.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickHandler(com.renvalio.compare.FunctionHolder ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested by executeBindings, so a new handler triggers a
            // pass that changes no view. The handler is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        // Both fields are read at click time, so a click uses the card and handler set then, not
        // those from the last bind.
        com.renvalio.compare.network.model.giftcard.GiftCard giftCard = this.giftCard;
        com.renvalio.compare.FunctionHolder clickHandlerFunction = clickHandler;
        // With no handler set the click does nothing; if a handler exists, a null gift card is
        // still passed to it.
        if (clickHandlerFunction != null) {
            clickHandlerFunction.function.invoke(giftCard);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvalio.compare.network.model.giftcard.GiftCard giftCard = this.giftCard;
        java.lang.String giftCardProductName = null;
        java.lang.String giftCardOfferTitle = null;

        // 0x5 matches a card change or a full rebind. For example, flags 0x2 alone give 0x2 & 0x5
        // = 0, so the texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null card leaves both strings null, which clears the two text views.
                if (giftCard != null) {
                    giftCardOfferTitle = giftCard.getOfferTitle();
                    giftCardProductName = giftCard.getProductName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // The texts are written after the listener check, using the values read above, so the
        // card's getters run once per pass.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, giftCardOfferTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, giftCardProductName);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
