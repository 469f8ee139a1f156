package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Dirty bits are 0x1 for the banner and 0x2 for a full pass set by invalidateAll().
 */
public final class BannerBinding2 extends BannerItemBinding  {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // The array has 5 slots, 0 to 4. Slot 0 is the container and slot 1 the banner image; neither
    // is listed here, but both go to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bannerLottie, 2);
    sViewsWithIds.put(ViewIds.bannerVideoWrapper, 3);
    sViewsWithIds.put(ViewIds.bannerVideo, 4);
  }

  public BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (ShapeableImageView) bindings[1]
      , (LottieAnimationView) bindings[2]
      , (StyledPlayerView) bindings[4]
      , (MaterialCardView) bindings[3]
      , (ConstraintLayout) bindings[0]
      );
    // The invalidateAll() call at the end of the constructor overwrites this with 2.
    this.mDirtyFlags = -1L;
    this.bannerImage.setTag(null);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    CHEGBanner banner = this.mBanner;
    String bannerImageURL = null;
    // 0x3 covers a new banner (0x1) or a full pass (0x2). With a null banner,
    // HashCombiner.loadImage is still called, with a null URL.
    if ((dirtyFlags & 0x3L) != 0) {
      if (banner != null) {
        bannerImageURL = banner.getImageURL();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      HashCombiner.loadImage(this.bannerImage, bannerImageURL);
    }
  }

  @Override
  public final void setBanner(@Nullable CHEGBanner banner) {
    // Assigned before the bit is set, so the next executeBindings() reads the new banner.
    this.mBanner = banner;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }
}
