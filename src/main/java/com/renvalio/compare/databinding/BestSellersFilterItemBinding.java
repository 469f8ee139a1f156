/*
 * Binds a filter row: the row's data object supplies the title text, and one click listener is
 * attached to the check box. A change sets a dirty bit under the lock and requests a rebind.
 * executeBindings() later takes and clears the bits and updates only the views those bits cover,
 * so views change on the next pass rather than at the moment of the change.
 */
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
 * Dirty bits are 0x1 for the button and 0x4 for a full pass set by invalidateAll().
 */
public final class BestSellersFilterItemBinding extends CompareFilterBinding implements PositionClickListener.PositionClickCallback {
 
  /**
   * Maps a view ID to its slot in the array from mapBindings(), for views found by ID rather than
   * by tag.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {

    sViewsWithIds = new SparseIntArray();
    // Slot 3 is the ImageView passed second to the superclass constructor.
    sViewsWithIds.put(ViewIds.checkImage, 3);
  }

    public final PositionClickListener clickListener;

    /** The handler a click hands on; no screen sets it, so clicks do nothing. */

    public android.widget.ImageView clickHandler;

  public BestSellersFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 and 2 are found by tag, and 3 is found by the ID above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BestSellersFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[3]
      , (TextView) bindings[2]
      );
    this.mDirtyFlags = -1L;
    this.checkBox.setTag(null);
    this.title.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Built once here and reused; executeBindings() attaches this same instance on each full pass.
    clickListener = new PositionClickListener(this, 0x1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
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
      // A non-null object of another type throws ClassCastException here; null passes through.
      BestSellersFilterResponse button = (BestSellersFilterResponse) (Object) this.button;

    String buttonValue = null;
    // Mask 0x5 is the button bit or the full-pass bit; with a null button the title is still set,
    // to null.
    if ((dirtyFlags & 0x5L) != 0) {
      if (button != null) {
        buttonValue = button.getValue();
      }
    }
    // Only a full pass (0x4) attaches the listener; a pass with just 0x1 updates the title and
    // leaves the listener as it is.
    if ((dirtyFlags & 0x4L) != 0) {
      this.checkBox.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, buttonValue);
    }
  }

    @Override
    public final void onPositionClick(int i) {
        // The click position i is not used.
        MediaDecoderHelper.requireNullImageView(this.clickHandler);
    }
}
