/*
 * Binds a scratch card screen. Ten slots cover the root and nine id-mapped views, among them a
 * scratch view, a coupon image and a Lottie view, a title, a description, expiry text and a close
 * button. Nine of these are handed to the superclass in its parameter order. The binding holds no
 * values, so its one flag only records that a pass is due, and executeBindings() just clears it.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.rewards.CHEGScratchView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ScratchCardBinding3 extends ScratchCardBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 9 follow the root at 0. Slot 2 is the only one not passed to the superclass.
        sparseIntArray.put(com.renvalio.compare.ViewIds.scratch_card_layout_wrapper, 1);
        sparseIntArray.put(com.renvalio.compare.ViewIds.chegOuterWrapper, 2);
        sparseIntArray.put(com.renvalio.compare.ViewIds.coupon_image, 3);
        sparseIntArray.put(com.renvalio.compare.ViewIds.couponImageLottie, 4);
        sparseIntArray.put(com.renvalio.compare.ViewIds.scratchCrdTitle, 5);
        sparseIntArray.put(com.renvalio.compare.ViewIds.scratchCrdDesc, 6);
        sparseIntArray.put(com.renvalio.compare.ViewIds.scratchCardScratcher, 7);
        sparseIntArray.put(com.renvalio.compare.ViewIds.expiryTextView, 8);
        sparseIntArray.put(com.renvalio.compare.ViewIds.closeButton, 9);
    }

    public ScratchCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Ten slots hold indexes 0 to 9; lowering the count would leave no room for the close
        // button at 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ScratchCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: 3, 4, 8, 0, 1, 7, 6,
        // 5, 9. Each cast must still match the slot its id is mapped to in the static block.
        super(bindingComponent, view, (ShapeableImageView) bindings[3], (LottieAnimationView) bindings[4], (TextView) bindings[8], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (CHEGScratchView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[9]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        // topContainer is set by the superclass from one of the views passed up. Clearing its tag
        // removes the layout tag that mapBindings() read.
        this.topContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // Non-zero from construction until the first pass, and again after each
            // invalidateAll().
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single flag value is 1. hasPendingBindings() is true from here until the next executeBindings().
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass rather than running it now.
        requestRebind();
    }
}
