package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.R;

public final class CheckableItemBinding extends AbstractCountViewBinding implements PositionClickListener.PositionClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  /**
   * Built once in the constructor with source id 1. executeBindings() attaches this same instance whenever flag
   * 4 is set.
   */
  public final PositionClickListener clickListener;

  static {
    // Only slot 3 is found by id. Slots 1 and 2 are filled by mapBindings without an entry here.
    sViewsWithIds.put(R.id.checkImage, 3);
  }

  public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
    this.container.setTag(null);
    this.countText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Clicks routed through clickListener end here and change nothing.
   */
  @Override
  public final void onPositionClick(int sourceId) {}

  // applies the pending changes to the views
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so changes marked while the views update
    // stay set for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The mask 5 covers flags 1 and 4. After invalidateAll() the flags are 4, and 4 & 5 = 4, so the count text
    // is updated.
    long countTextFlags = 5L & dirtyFlags;
    // Only invalidateAll() sets flag 4, so a pass with flag 1 alone updates the text but does not reattach the
    // listener.
    if ((dirtyFlags & 4L) != 0L) {
      this.container.setOnClickListener(clickListener);
    }
    if (countTextFlags != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, null);
    }
  }

  // reports whether this binding is still dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  // marks everything dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
}
