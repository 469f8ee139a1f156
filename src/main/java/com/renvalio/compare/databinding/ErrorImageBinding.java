package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.R;

public final class ErrorImageBinding extends com.renvalio.compare.databinding.LottieViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.error_image, 1);
  }

  /**
   * Two slots: the root ConstraintLayout at 0 and error_image at 1.
   */
  public ErrorImageBinding(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ErrorImageBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
    // bindings[1] is the view with id error_image. It must be a LottieAnimationView in the layout,
    // or this cast throws ClassCastException.
    super(bindingComponent, root
        , (LottieAnimationView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.a.dataBinding, this);
    // Leaves the flags at 1L. Only k() brings them back to 0.
    p();
  }

  @Override
  public final void k() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean n() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void p() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    s();
  }
}
