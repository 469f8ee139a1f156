/*
 * Binds one gift card row: a root ConstraintLayout, two bound TextViews (titleView and
 * siteNameView), a logo image and an offer TextView. The constructor maps five slots, passes four
 * views to GiftCardSheetBinding, creates two click listeners and calls invalidateAll().
 * setViewModel() and setCard() store their value, set a flag bit and ask for a rebind.
 * executeBindings() then copies the card's product and site names into the two TextViews and,
 * after a reset, attaches the listeners. onPositionClick() reads the current view model and card
 * when a tap arrives.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Flag bits: 1 = view model set, 2 = card set, 4 = set by invalidateAll(). Title and site-name clicks both
 * hand the bound card to the view model's action.
 */
public final class GiftCardItemBinding4 extends GiftCardSheetBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Views found by id: search_item_logo lands in slot 3 and tvOffer in slot 4. Slots 1 and 2 are
     * not listed, so they are filled from the layout's binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    public final PositionClickListener logoClickListener;

    public final PositionClickListener offerClickListener;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.search_item_logo, 3);
        VIEW_IDS.put(ViewIds.tvOffer, 4);
    }

    public long dirtyFlags = -1L;

    public GiftCardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    private GiftCardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] r) {
        // Passes slots 1, 3, 2 and 4 in that order; slot 0 is the root and stays local.
        super(bindingComponent, root,
                (TextView) r[1],
                (ShapeableImageView) r[3],
                (TextView) r[2],
                (TextView) r[4]

        );

        ConstraintLayout rootLayout = (ConstraintLayout) r[0];
        rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.siteNameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids differ so onPositionClick() can tell the taps apart: 2 is wired to siteNameView
        // and 1 to titleView.
        this.logoClickListener = new PositionClickListener(this, 2);

        this.offerClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentFlags;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        String productName = null;
        String siteName = null;

        GiftCard giftCard = this.mCard;
        // Mask 6 means the card changed or invalidateAll() ran. A null card leaves both strings null, and
        // those nulls are written to the views below.
        if ((currentFlags & 6) != 0 && giftCard != null) {
            productName = giftCard.getProductName();
            siteName = giftCard.getSiteName();
        }

        // Listeners are attached only after invalidateAll(). Setting the view model alone (flags 1) changes no
        // view, because onPositionClick reads it at click time.
        if ((currentFlags & 4) != 0) {

            this.titleView.setOnClickListener(this.offerClickListener);

            this.siteNameView.setOnClickListener(this.logoClickListener);

        }

        // Example: setCard(card) leaves flags 2, so 2 & 6 = 2 rewrites both texts, while 2 & 4 = 0
        // leaves the listeners as they are.
        if ((currentFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteNameView, siteName);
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
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        GiftCard card;
        BindingViewModel viewModel;

        // Both branches do the same thing. The card is passed even when null, a null view model
        // drops the tap, and any other id is ignored.
        if (position == 1) {
            viewModel = this.mViewModel;
            card = this.mCard;
            if (viewModel == null) return;
            viewModel.action.invoke(card);

        } else if (position == 2) {
            viewModel = this.mViewModel;
            card = this.mCard;
            if (viewModel == null) return;
            viewModel.action.invoke(card);
        }
    }

    @Override
    public final void setViewModel(BindingViewModel viewModel) {
        // The field is stored before the bit is set, so the pass that sees bit 1 also sees the new
        // value.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setCard(GiftCard giftCard) {
        // Same order as setViewModel(); bit 2 is what makes the next pass rewrite both texts.
        this.mCard = giftCard;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
