/*
 * Binds an offer card: a CardView root whose image and text views show the fields of one offer,
 * plus a MaterialCardView located by its id. setOffer and setHandler store their value, set a
 * dirty bit under the object's lock and request a rebind. executeBindings() takes and clears the
 * bits, copies the offer's strings into the views and, on the first pass, attaches the click
 * listener. A tap reaches onPositionClick, which hands the current offer to the handler's action.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionHolder;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class OfferCardBindingImpl extends OfferCardBinding3 implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public final CardView cardRoot;

    public final PositionClickListener clickCallback;

    /**
     * Bits: 0x1 is handler, 0x2 is offer, and 0x4 is the initial pass set by invalidateAll(). Starting at -1
     * makes the first executeBindings() apply everything.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is looked up by id here. mapBindings fills a 7-slot array, and slot 0 is the
        // card root.
        sViewsWithIds.put(ViewIds.cardBottom, 6);
    }

    public OfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OfferCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (ShapeableImageView) bindings[1],
                (MaterialCardView) bindings[6], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5]);

        // mapBindings has already used these layout tags, so each bound view's tag is cleared.
        storeName.setTag(null);

        offerImage.setTag(null);

        discountText.setTag(null);

        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);

        codeText.setTag(null);

        expiryText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        clickCallback = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String offerImageImageUrl = null;
        long dirtyFlags = 0;
        String offerDiscount = null;
        String offerCouponCode = null;
        String offerCreatedAt = null;
        String offerMerchantName = null;

        CHEGOffer offer = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        offer = this.offer;

        // Mask 6 combines the offer bit 0x2 and the initial bit 0x4. For example, setOffer alone
        // leaves 0x2: 0x2 & 6 is 2, so the texts and image update, while 0x2 & 4 is 0, so the
        // listener is not attached again. setHandler alone leaves 0x1, which passes neither test,
        // so no view changes.
        if ((dirtyFlags & 6L) != 0 && offer != null) {
            offerDiscount = offer.getOffer();
            offerCreatedAt = offer.getExtracashback();
            offerMerchantName = offer.getMerchantName();
            offerImageImageUrl = offer.getSquareBannerImg();
            offerCouponCode = offer.getOfferTitle();
        }
        // With no offer, every value stays null, so the texts are set from null and loadImage gets
        // a null URL.
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(storeName, offerMerchantName);
            HashCombiner.loadImage(offerImage, offerImageImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(discountText, offerDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeText, offerCouponCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(expiryText, offerCreatedAt);
        }
        if ((dirtyFlags & 4L) != 0) {

            cardRoot.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns 0x4 and replaces any pending bits. 0x4 alone still passes the mask-6 test, so
        // the next pass rebinds every view.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(ActionHolder handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setOffer(CHEGOffer offer) {
        this.offer = offer;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        final ActionHolder handler = this.handler;
        final CHEGOffer offer = this.offer;
        // Unlike the coupon row, only the handler is checked, so a null offer is passed to the
        // action as it is.
        if(handler != null) {
            handler.action.invoke(offer);
        }
    }

}
