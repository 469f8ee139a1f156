package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.bestsellers.BestSellersFilterResponse;

/**
 * Dirty bits are 0x1 for the button and 0x4 for a full pass set by p().
 */
public final class BestSellersFilterItemBinding extends CompareFilterBinding implements PositionClickListener.PositionClickCallback {
 
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {

    // There are four slots. Slot 0 is the root and only slot 3 is listed by id. Slots 1 and 2
    // still go to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.checkImage, 3);
  }

    public final PositionClickListener clickListener;

  public BestSellersFilterItemBinding(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BestSellersFilterItemBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[3]
      , (TextView) bindings[2]
      );
    this.mDirtyFlags = -1L;
    this.checkBox.setTag(null);
    this.title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.a.dataBinding, this);

    // Created once, and attached to checkBox only on full passes.
    clickListener = new PositionClickListener(this, 0x1);
    p();
  }

  @Override
  public final void p() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    s();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void k() {
    long dirtyFlags = 0;
    // The snapshot and the clear happen under one lock, so a bit set by a setter afterwards
    // survives into the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      BestSellersFilterResponse button = (BestSellersFilterResponse) (Object) this.button;

    String buttonValue = null;
    // 0x5 is a button change (0x1) or a full pass (0x4). A null button leaves the title text null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (button != null) {
        buttonValue = button.getValue();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.checkBox.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.c.a(this.title, buttonValue);
    }
  }

    @Override
    public final void onPositionClick(int i) {
        android.support.v4.media.a.e(this.clickHandler);
    }
}
