/*
 * Binds the gift card amount screen, a coordinator layout whose fourteen child views are found by
 * id into slots 1 to 14 of a fifteen-slot array. Only slot 0, the root coordinator, is handed to
 * CoordinatorBinding. No variables are bound, so the dirty flag only records whether a pass is
 * due: invalidateAll sets it to 1 and executeBindings sets it back to 0.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class GiftCardAmountBinding extends CoordinatorBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // Each id's slot number is its position in the array from mapBindings. Slot 0 is left for
        // the root view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.app_bar, 1);
        VIEWS_WITH_IDS.put(ViewIds.header, 2);
        VIEWS_WITH_IDS.put(ViewIds.headerTitle, 3);
        VIEWS_WITH_IDS.put(ViewIds.merchant_wrapper, 4);
        VIEWS_WITH_IDS.put(ViewIds.merchant, 5);
        VIEWS_WITH_IDS.put(ViewIds.gc_wrapper, 6);
        VIEWS_WITH_IDS.put(ViewIds.giftCardName, 7);
        VIEWS_WITH_IDS.put(ViewIds.amountWrapper, 8);
        VIEWS_WITH_IDS.put(ViewIds.amountTitle, 9);
        VIEWS_WITH_IDS.put(ViewIds.chipGroup, 10);
        VIEWS_WITH_IDS.put(ViewIds.orText, 11);
        VIEWS_WITH_IDS.put(ViewIds.other_amount_wrapper, 12);
        VIEWS_WITH_IDS.put(ViewIds.otheramount, 13);
        VIEWS_WITH_IDS.put(ViewIds.continueButton, 14);
    }

    public GiftCardAmountBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view,
                (CoordinatorLayout) ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEWS_WITH_IDS)[0]);
        // The -1 is overwritten almost at once by invalidateAll below.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view values depend on data.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value used. It makes hasPendingBindings return true until the
            // next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
