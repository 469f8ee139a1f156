package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class CountLayoutBindingImpl extends TextLayoutBinding implements PositionClickListener.PositionClickCallback {

  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray _sparseIntArray = new SparseIntArray();
    sViewsWithIds = _sparseIntArray;
    // Only count is in sViewsWithIds, at slot 2. Slot 0 is the root layout and slot 1 the title,
    // and 3 is one more than the highest slot.
    _sparseIntArray.put(ViewIds.count, 2);
  }
  public final PositionClickListener mboundView0;

  public CountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.titleText.setTag(null);
    this.contentLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Created before invalidateAll() because executeBindings() attaches it to the root layout once bit 0x4 is set.
    this.mboundView0 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
      }
    // Mask 0x5 is bits 0 and 2. Since invalidateAll() sets 0x4, a full rebind binds the title with null and
    // attaches the click listener.
    if ((dirtyFlags & 0x5L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
          this.contentLayout.setOnClickListener(mboundView0);
    }
  }
  @Override
  public final void onPositionClick(int sourceId) {
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
