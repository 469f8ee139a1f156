/*
 * Binding for a layout whose root ConstraintLayout holds one RecyclerView. The public constructor
 * maps the view tree into slots, and the private one takes the RecyclerView from slot 1, registers
 * the binding on the root and calls invalidateAll to schedule a first rebind. With no variables,
 * executeBindings only clears dirtyFlags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GiftCardRecyclerBinding extends RecyclerBaseBinding {

  /**
   * Puts giftCard in slot 1; slot 0 is the root, read below as a ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renvalio.compare.ViewIds.giftCard, 1);
  }

  /**
   * All bits start set (-1), so hasPendingBindings is true until the first executeBindings clears
   * it.
   */
  public long dirtyFlags = -1L;

  public GiftCardRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private GiftCardRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0L;
          return;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0L) {
              return true;
          }
          return false;
      }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 0x1L;
      }
      requestRebind();
  }
}
