/*
 * Binds a banner overlay: a close image, a main image and a Lottie animation view, found by id
 * under a ConstraintLayout root and handed to the superclass. No data is bound. Each
 * executeBindings() pass just clears the flags, so hasPendingBindings() turns false after the
 * first pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class InterstitialBannerBinding extends LoadingImageBinding {
    /**
     * Maps the close view id to slot 1, the image to slot 2 and the animation to slot 3. Slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.close, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.interstitialBannerLottie, 3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public InterstitialBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three mapped views. A view of another type in any slot
        // makes a cast in the next constructor fail with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private InterstitialBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (ImageView) objects[1]
                , (ShapeableImageView)objects[2]
                , (LottieAnimationView)objects[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks the first pass. executeBindings() simply clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
