/*
 * Binds a CardView that shows one local offer. The constructor maps eight slots, passes five views
 * to LocalOffersBinding, creates two click listeners and calls invalidateAll(). setOffers() and
 * setListener() store their value and flag a rebind, but executeBindings() only acts on the reset
 * bit, attaching the two listeners. onPositionClick() reads the current offers and listener when a
 * tap arrives.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ClickHandler;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A layout binding for a card that displays a single local offer.
 *
 * Clicks on the card ([cardClickListener]) and on the logo ([offerClickListener])
 * both pass the bound offer to the listener.
 */
public final class LocalOfferItemBinding extends LocalOffersBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The six views with ids go to slots 2 to 7. Slots 0 (the CardView) and 1 (the logo) are not
     * listed, so they come from the layout's binding tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(ViewIds.layoutWrapper, 2);
        VIEWS_WITH_IDS.put(ViewIds.site_logo, 3);
        VIEWS_WITH_IDS.put(ViewIds.SiteName, 4);
        VIEWS_WITH_IDS.put(ViewIds.offerText, 5);
        VIEWS_WITH_IDS.put(ViewIds.divider, 6);
        VIEWS_WITH_IDS.put(ViewIds.cashbackText, 7);
    }

    public long dirtyFlags = -1L;

    public final CardView cardView;
    public final PositionClickListener cardClickListener;
    public final PositionClickListener offerClickListener;

    public LocalOfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    private LocalOfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // LocalOffersBinding takes title, logo, subtitle, cashback and badge in that order. So
        // title is SiteName (slot 4), subtitle is cashbackText (slot 7), cashback is offerText
        // (slot 5) and badge is site_logo (slot 3).
        super(bindingComponent, root,
                (TextView) bindings[4],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (ShapeableImageView) bindings[3]
        );

        // divider and wrapper are only cast here; a view of another type at those ids fails
        // construction.
        View divider = (View) bindings[6];
        ConstraintLayout wrapper = (ConstraintLayout) bindings[2];
        ShapeableImageView logo = this.logo;
        logo.setTag(null);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids 2 and 1 match the two cases in onPositionClick().
        this.offerClickListener = new PositionClickListener(this, 2);
        this.cardClickListener = new PositionClickListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        CHEGLocalOffers offers = this.offers;
        ClickHandler listener = this.listener;

        // Both cases pass the current offers, even if null, to the listener's action. A null
        // listener drops the tap, and other ids do nothing.
        switch (position) {
            case 1:
                if (listener != null) {
                    listener.action.invoke(offers);
                }
                break;
            case 2:
                if (listener != null) {
                    listener.action.invoke(offers);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Bit 8 is set only by invalidateAll(). Bits 1 (offers) and 2 (listener) change no view here, since
        // both are read when a click arrives.
        if ((flags & 8) != 0) {
            this.logo.setOnClickListener(this.offerClickListener);
            this.cardView.setOnClickListener(this.cardClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the reset bit tested in executeBindings().
            dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final void clearBindings() {
    }

    @Override
    public final void setOffers(CHEGLocalOffers offers) {
        // Example: setOffers(o) leaves flags 1. The next pass sees 1 & 8 = 0, attaches nothing and
        // just clears the bit, since o is read when a tap arrives.
        this.offers = offers;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyChange();
        this.requestRebind();
    }


    @Override
    public final void setListener(ClickHandler listener) {
        // Bit 2 works the same way: it only marks the binding pending until the next pass clears
        // it.
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
