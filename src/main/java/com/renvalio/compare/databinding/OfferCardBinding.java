/*
 * Binds one CHEGOffer to a card view. setOffer and setHandler store their value, set a dirty bit
 * and request a rebind. executeBindings later copies and clears those bits under the object lock,
 * then writes the offer's extra cashback, square banner image, offer text, offer title and
 * merchant name into the card's views. A PositionClickListener built in the constructor sends card
 * clicks to onPositionClick, which hands the current offer to the handler's callback. mDirtyFlags
 * is shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and each of
 * them touches it only inside synchronized (this).
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Flag bits: 0x1 offer changed, 0x2 handler changed, 0x4 set by invalidateAll() for the first pass.
 */
public final class OfferCardBinding extends OfferItemBinding2 implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

    /**
     * Only cardBottom is looked up by id, so it lands in bindings[6]. The private constructor
     * passes that slot to the superclass as a MaterialCardView.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvalio.compare.ViewIds.cardBottom, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() is true from the start. The constructor's
     * invalidateAll() then replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    /**
     * Built once with this binding and the value 1. Because it is final, the same instance is
     * attached on every pass that carries 0x4.
     */
    public final com.renvalio.compare.PositionClickListener clickListener;

    public OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array, and that count must cover 6, the highest index read by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (MaterialCardView) bindings[6] , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Tags are cleared only after the casts have run. The root is then tagged with this
        // binding under the dataBinding id, so the binding can be looked up from its root view.
        this.badge.setTag(null);
        // Slot 0 is the card root. It is kept here as cardView because it is the view that
        // receives the click listener.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.image.setTag(null);
        this.price.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new com.renvalio.compare.PositionClickListener(this, 1);
        // Sets 0x4, so the first pass binds all offer fields and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // Reads offer and handler into locals once, so the null check and the call use the same
        // handler. When no handler is set nothing happens; a null offer is passed to the callback
        // unchanged.
        CHEGOffer offer = this.offer;
        com.renvalio.compare.IndexedFunction handler = this.handler;

        if (handler != null) {
            handler.callback.invoke(offer);
        }
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // marks bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // offer != null
        boolean offerJavaLangObjectNull = false;
        // offer.getExtracashback()
        java.lang.String offerGetExtracashback = null;
        // offer
        CHEGOffer offer = this.offer;
        // offer.getSquareBannerImg()
        java.lang.String offerGetSquareBannerImg = null;
        // offer.getOffer()
        java.lang.String offerGetOffer = null;
        // offer.getOfferTitle()
        java.lang.String offerGetOfferTitle = null;
        // offer.getMerchantName()
        java.lang.String offerGetMerchantName = null;

        // 0x5 is 0x1 | 0x4, so the offer is read after setOffer or after invalidateAll. Example:
        // flags of 0x2 alone give 0x2 & 0x5 = 0, so no offer field is read.
        if ((dirtyFlags & 0x5L) != 0) {


            offerJavaLangObjectNull = (offer) != (null);
            // With a null offer all five strings stay null. The block below still runs and writes
            // null text, and a null image string, to the views.
            if (offerJavaLangObjectNull) {


                offerGetExtracashback = offer.getExtracashback();
                offerGetSquareBannerImg = offer.getSquareBannerImg();
                offerGetOffer = offer.getOffer();
                offerGetOfferTitle = offer.getOfferTitle();
                offerGetMerchantName = offer.getMerchantName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, offerGetExtracashback);
            com.renvalio.compare.HashCombiner.loadImage(this.image, offerGetSquareBannerImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, offerGetOffer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, offerGetOfferTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, offerGetMerchantName);
        }
        // The listener is attached only on a pass with 0x4, which only invalidateAll() sets.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from setHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. That loses nothing,
            // because 0x4 on its own passes both masks in executeBindings(): 0x4 & 0x5 = 0x4 and
            // 0x4 & 0x4 = 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(com.renvalio.compare.IndexedFunction handler) {
        this.handler = handler;
        synchronized (this) {
            // Neither mask in executeBindings() includes 0x2, so this bit alone updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setOffer(CHEGOffer offer) {
        // Stores the offer before setting 0x1 inside the lock. A later executeBindings that takes
        // the lock and sees 0x1 therefore reads this offer.
        this.offer = offer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
