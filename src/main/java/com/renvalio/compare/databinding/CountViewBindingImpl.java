package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class CountViewBindingImpl extends AbstractCountViewBinding implements PositionClickListener.PositionClickCallback {

  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray _sparseIntArray = new SparseIntArray();
    sViewsWithIds = _sparseIntArray;
    _sparseIntArray.put(ViewIds.count, 2);
  }
  public final PositionClickListener mboundView0;

  public CountViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CountViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These three views match the TextView-label constructor of AbstractCountViewBinding, which is
    // why executeBindings() can cast labelText back to TextView.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.labelText.setTag(null);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Must exist before invalidateAll(), because executeBindings() attaches it to the container when bit 0x4 is set.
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
    // Mask 0x5 is bits 0 and 2. The 0x4 from invalidateAll() makes the first rebind bind the label with null
    // and set the listener.
    if ((dirtyFlags & 0x5L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.labelText, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
          this.container.setOnClickListener(mboundView0);
    }
  }
  @Override
  public final void onPositionClick(int sourceId) {
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
