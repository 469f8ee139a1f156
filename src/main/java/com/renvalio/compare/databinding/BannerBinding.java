/*
 * Binds the banner layout: the constructor maps its views, tags the root view with this binding
 * and asks for a first pass. Dirty bits in mDirtyFlags, guarded by synchronizing on this, record
 * what needs redoing. invalidateAll sets bit 4, and executeBindings consumes the bits and attaches
 * the root's click listener, which routes taps to onPositionClick.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.R;

public final class BannerBinding extends TabPagerBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 holds the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final PositionClickListener clickCallback;
    /** The image a banner click hands on; no screen sets it, so clicks do nothing. */
    public ImageView bannerImage;

    static {
        sViewsWithIds.put(R.id.bannerImage, 1);
        sViewsWithIds.put(R.id.banner, 2);
    }

    public BannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (R.id.bannerImage) is handed to the superclass as a LottieAnimationView.
        super(bindingComponent, view, (LottieAnimationView) bindings[1]);
        ImageView banner = (ImageView) bindings[2];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the view with this binding lets DataBindingUtil.getBinding return it later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId) {
        MediaDecoderHelper.requireNullImageView(bannerImage);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 4 comes from invalidateAll, which the constructor calls, so the first pass attaches
        // the click listener. Later passes with other bits leave the listener in place.
        if ((dirtyFlags & 4L) != 0L) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
