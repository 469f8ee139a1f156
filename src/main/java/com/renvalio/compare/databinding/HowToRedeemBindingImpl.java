/*
 * Binds a how-to-redeem layout with eleven mapped views, found once, of which only the last two
 * text views, slots 10 and 11, are handed to the superclass. No data is bound: executeBindings()
 * just clears the dirty flags, so the binding cycle only moves hasPendingBindings() from true to
 * false.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class HowToRedeemBindingImpl extends DualTextBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.bottomSheetPill, 1);
        VIEW_IDS.put(ViewIds.stepsWrapper, 2);
        VIEW_IDS.put(ViewIds.bestWaysToRedeemTextView, 3);
        VIEW_IDS.put(ViewIds.stepOne, 4);
        VIEW_IDS.put(ViewIds.stepOneDesc, 5);
        VIEW_IDS.put(ViewIds.stepTwo, 6);
        VIEW_IDS.put(ViewIds.stepTwoDesc, 7);
        VIEW_IDS.put(ViewIds.stepThree, 8);
        VIEW_IDS.put(ViewIds.stepThreeDesc, 9);
        VIEW_IDS.put(ViewIds.reddemTextView, 10);
        VIEW_IDS.put(ViewIds.reddemTextViewDesc, 11);
    }

    /**
     * Starts at -1 so the binding is pending until its first executeBindings(); invalidateAll()
     * then overwrites it.
     */
    public long mDirtyFlags = -1L;

    public HowToRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is slot 0 for the root plus slots 1-11 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private HowToRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[10], (TextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding under the data binding key lets it be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough here, since executeBindings() does not test the bits.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
