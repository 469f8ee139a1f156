/*
 * Binding for a shopping-trip row whose root, detailsView, is the only view it updates. The
 * constructor maps 14 slots, passes most views to ShoppingTripBaseBinding, and builds one
 * PositionClickListener that calls back into this binding. executeBindings attaches that listener
 * to the root when the 0x4 bit is dirty. setCallback and setShoppingTrip only store values and
 * mark bits, and onPositionClick reads both fields at click time.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip;

public final class ShoppingTripItemBinding extends ShoppingTripBaseBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 13 are id-tagged views; slot 0 is the root, kept as detailsView.
    sViewsWithIds.put(com.renvalio.compare.ViewIds.mainContraintLayout, 1);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.chegRewardsWrapper, 2);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.logo, 3);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.wrapperReward, 4);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.ptTitle, 5);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardTitle, 6);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardDate, 7);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.rexpiryDate, 8);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.amountWrapper, 9);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardAmount, 10);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardStatus, 11);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.copyOfferCode, 12);
    sViewsWithIds.put(com.renvalio.compare.ViewIds.horizontalDivider, 13);
  }

  /**
   * Bits: 0x1 callback set, 0x2 trip set, 0x4 full invalidation; the starting value -1 has all
   * three.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout detailsView;

  public final com.renvalio.compare.PositionClickListener clickListener;

  public ShoppingTripItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ShoppingTripItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[9],
        (AppCompatImageView) bindings[12], (ImageView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[11],
        (TextView) bindings[6], (TextView) bindings[8]);
    // views that are type-checked but not kept as fields
    ConstraintLayout rewardsWrapper = (ConstraintLayout) bindings[2];
    View horizontalDivider = (View) bindings[13];
    ConstraintLayout mainLayout = (ConstraintLayout) bindings[1];
    ConstraintLayout wrapperReward = (ConstraintLayout) bindings[4];
    detailsView = (ConstraintLayout) bindings[0];
      detailsView.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The binding itself receives the click through onPositionClick.
      clickListener = new com.renvalio.compare.PositionClickListener(this, 1);
      invalidateAll();
  }

    @Override
    public final void onPositionClick(int position) {
        // Reads each field once, so the null check and the call use the same callback; the
        // position argument is not used.
        com.renvalio.compare.TrendingCategoryHandler mCallback = this.mCallback;
        CHEGShoppingTrip shoppingTrip = this.mShoppingTrip;
        if (mCallback != null) {
            // Passes the trip as last set, read at click time, so clicks see a new trip without
            // the listener being reattached.
            mCallback.callback.invoke(shoppingTrip);
        }
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
      synchronized(this) {
          // Copies and clears under the lock, so changes made during this pass set fresh bits for
          // the next one.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0L;
      }
      // Example: the first pass has -1 & 0x4 nonzero, so the listener is set; after only
      // setShoppingTrip, 0x2 & 0x4 is 0 and nothing is touched.
      if ((dirtyFlags & 0x4L) != 0L) {
            this.detailsView.setOnClickListener(clickListener);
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
          // Sets only bit 0x4, the one executeBindings acts on, so the next pass reattaches the
          // listener.
          dirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public final void setCallback(com.renvalio.compare.TrendingCategoryHandler callback) {
      this.mCallback = callback;
      synchronized(this) {
          // ORs in 0x1, keeping bits already pending; executeBindings does not test this bit.
          dirtyFlags |= 0x1L;
      }
      // notifyChange tells property observers of the binding; requestRebind schedules
      // executeBindings.
      notifyChange();
      requestRebind();
  }

  @Override
  public final void setShoppingTrip(CHEGShoppingTrip shoppingTrip) {
      this.mShoppingTrip = shoppingTrip;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
  }
}
