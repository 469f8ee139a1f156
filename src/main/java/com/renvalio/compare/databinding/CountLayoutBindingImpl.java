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

  public CountLayoutBindingImpl(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CountLayoutBindingImpl(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.titleText.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.a.dataBinding, this);
    // Created before p() because k() attaches it to the root layout once bit 0x4 is set.
    this.mboundView0 = new PositionClickListener(this, 1);
    p();
  }

  @Override
  public final void p() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    s();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void k() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
      }
    // Mask 0x5 is bits 0 and 2. Since p() sets 0x4, a full rebind binds the title with null and
    // attaches the click listener.
    if ((dirtyFlags & 0x5L) != 0) {
          androidx.databinding.adapters.c.a(this.titleText, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
          this.rootLayout.setOnClickListener(mboundView0);
    }
  }
  @Override
  public final void onPositionClick(int sourceId) {
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
