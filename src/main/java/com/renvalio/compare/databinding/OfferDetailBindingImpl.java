/*
 * Binds an offer detail screen of thirty mapped views. Eleven of them go to the superclass, among
 * them two buttons, a web view for the offer description, the logo and the root layout. No data is
 * set: invalidateAll() marks the binding dirty and requests a rebind, and executeBindings() only
 * clears the flags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class OfferDetailBindingImpl extends WebPageBinding2 {

    /**
     * Keys are view ids from ViewIds, and values are slots in the array that mapBindings() fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1-30; slot 0 is the root ConstraintLayout, so mapBindings() is asked for 31 slots.
        VIEW_IDS.put(ViewIds.activateMsgWrapper, 1);
        VIEW_IDS.put(ViewIds.iv_activate, 2);
        VIEW_IDS.put(ViewIds.activateText, 3);
        VIEW_IDS.put(ViewIds.offerWrapper, 4);
        VIEW_IDS.put(ViewIds.logo, 5);
        VIEW_IDS.put(ViewIds.sitename, 6);
        VIEW_IDS.put(ViewIds.title, 7);
        VIEW_IDS.put(ViewIds.expiry, 8);
        VIEW_IDS.put(ViewIds.wrapper, 9);
        VIEW_IDS.put(ViewIds.hiwTitle, 10);
        VIEW_IDS.put(ViewIds.activateImageWraapper, 11);
        VIEW_IDS.put(ViewIds.activateImage, 12);
        VIEW_IDS.put(ViewIds.activateWrapper, 13);
        VIEW_IDS.put(ViewIds.activate, 14);
        VIEW_IDS.put(ViewIds.activateSubTitle, 15);
        VIEW_IDS.put(ViewIds.shopImageWraapper, 16);
        VIEW_IDS.put(ViewIds.shopImage, 17);
        VIEW_IDS.put(ViewIds.shopWrapper, 18);
        VIEW_IDS.put(ViewIds.shop, 19);
        VIEW_IDS.put(ViewIds.shopSubTitle, 20);
        VIEW_IDS.put(ViewIds.cashbackImageWraapper, 21);
        VIEW_IDS.put(ViewIds.cashbackImage, 22);
        VIEW_IDS.put(ViewIds.cashbackWrapper, 23);
        VIEW_IDS.put(ViewIds.cashback, 24);
        VIEW_IDS.put(ViewIds.cashbackSubTitle, 25);
        VIEW_IDS.put(ViewIds.hiwDivider, 26);
        VIEW_IDS.put(ViewIds.activateButton, 27);
        VIEW_IDS.put(ViewIds.visitSiteButton, 28);
        VIEW_IDS.put(ViewIds.termsWrapper, 29);
        VIEW_IDS.put(ViewIds.offerDescription, 30);
    }

    /**
     * All bits set at first, so hasPendingBindings() is true until executeBindings() runs once.
     */
    public long mDirtyFlags = -1L;

    public OfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size must stay one above the highest slot, 30, so that every mapped view has a
        // place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_IDS));
    }

    private OfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 27 is the first button, slot 28 the last.
        // Slots passed only to mapBindings() stay reachable through the view tree, not through this class.
        super(bindingComponent, root, (MaterialButton) bindings[27], (MaterialCardView) bindings[11],
                (MaterialCardView) bindings[1], (TextView) bindings[8],
                (View) bindings[26], (ShapeableImageView) bindings[5],
                (WebView) bindings[30], (ConstraintLayout) bindings[0],
                (TextView) bindings[6], (TextView) bindings[7],
                (MaterialButton) bindings[28]);
        // rootLayout holds slot 0, which is passed through to the superclass, so this clears the
        // root ConstraintLayout's tag.
        this.rootLayout.setTag(null);
        // Stores this binding under the data binding key on the root view so it can be found from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() overwrites the initial -1 with 1, keeping the binding pending until the
        // first executeBindings().
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing happens under the same lock that invalidateAll() and hasPendingBindings() take.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the flags are checked, because this binding has no included child bindings to
            // ask.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value suffices, because executeBindings() ignores the bits.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
