/*
 * Binds an order item card whose layout maps to 15 slots: the card root in slot 0, two text views
 * in slots 1 and 2, and twelve id-mapped views in slots 3 to 14. It has no variables, so every
 * rebind driven by invalidateAll() and executeBindings() just sets both texts to null.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class OrderItemBindingImpl extends TextPairBinding  {

  /**
   * Ids of views with no binding expression, which mapBindings places by id into slots 3 to 14;
   * slots 0 to 2 are found through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray _sparseIntArray = new SparseIntArray();
    sViewsWithIds = _sparseIntArray;
    _sparseIntArray.put(ViewIds.guideline1, 3);
    _sparseIntArray.put(ViewIds.guideline2, 4);
    _sparseIntArray.put(ViewIds.title_order_num, 5);
    _sparseIntArray.put(ViewIds.order_num, 6);
    _sparseIntArray.put(ViewIds.title_order_date, 7);
    _sparseIntArray.put(ViewIds.order_date, 8);
    _sparseIntArray.put(ViewIds.title_merchant_name, 9);
    _sparseIntArray.put(ViewIds.merchant_name, 10);
    _sparseIntArray.put(ViewIds.title_status, 11);
    _sparseIntArray.put(ViewIds.info_icon, 12);
    _sparseIntArray.put(ViewIds.title_amount, 13);
    _sparseIntArray.put(ViewIds.rupee_coin, 14);
  }

  public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1, so which text field receives which view follows
    // TextPairBinding's parameter order.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.primaryText.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    this.secondaryText.setTag(null);
    // Registers this instance under the data binding tag so getBinding(root) can find it later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone replaces the all-ones start value, so hasPendingBindings() stays true until executeBindings() clears it.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // The flags go from all ones at field initialisation, to 0x2 from the constructor's
    // invalidateAll(), to 0 after executeBindings(), and only that last state returns false.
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
    // Mask 0x3 covers bits 0 and 1. The 0x2 set by invalidateAll() makes the first rebind bind both texts with
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, null);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, null);
    }
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
