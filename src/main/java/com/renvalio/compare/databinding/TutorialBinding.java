package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.R;

/**
 * This layout has no includes, so mapBindings gets null for them and every view is located by id.
 */
public final class TutorialBinding extends EmptyLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Slots 1 to 3 are found by id and slot 0 is the root layout, which gives the count of 4.
    sViewsWithIds.put(R.id.tutorials, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subTitle, 3);
  }

  public TutorialBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes no views. The three views below are cast only to check their types and are
    // not kept.
    super(bindingComponent, root);
    // type checks of the views that have no field
    TextView subTitle = (TextView) bindings[3];
    TextView title = (TextView) bindings[2];
    LottieAnimationView tutorials = (LottieAnimationView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // reports whether this binding is still dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      // Returning inside the lock keeps this read consistent with the writes in invalidateAll() and executeBindings().
      return false;
    }
  }

  // marks everything dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 1 sets only the lowest bit, and there are no included bindings to mark.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
