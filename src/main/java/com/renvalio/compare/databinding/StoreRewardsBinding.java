/*
 * Holds the views of a rewards layout, two TextViews, an ImageView and a RecyclerView, and passes
 * them to the superclass; it binds no data to them.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

/**
 * A layout without binding expressions. invalidateAll() sets the single dirty bit 1, and executeBindings() only clears it.
 */
public final class StoreRewardsBinding extends ListScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Eleven IDs map to slots 1 to 11; only slots 5, 6, 10 and 11 reach the superclass
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.storeLogoWrapper, 1);
    sViewsWithIds.put(ViewIds.storeBankIconWrapper, 2);
    sViewsWithIds.put(ViewIds.bankIconWrapper, 3);
    sViewsWithIds.put(ViewIds.bankLogo, 4);
    sViewsWithIds.put(ViewIds.rewardTitle, 5);
    sViewsWithIds.put(ViewIds.storeCloseButton, 6);
    sViewsWithIds.put(ViewIds.rewardsTermsWrapper, 7);
    sViewsWithIds.put(ViewIds.rewardTermsTitle, 8);
    sViewsWithIds.put(ViewIds.termsWrapper, 9);
    sViewsWithIds.put(ViewIds.termsRecycler, 10);
    sViewsWithIds.put(ViewIds.rewardsText, 11);
  }

  public StoreRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots; slot 0 is the root ConstraintLayout, the only one not in the ID map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private StoreRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order is 5, 11, 6, 10, matching the parameter types TextView, TextView,
      // ImageView, RecyclerView.
      super(bindingComponent, root
      , (TextView) bindings[5]
      , (TextView) bindings[11]
      , (ImageView) bindings[6]
      , (RecyclerView) bindings[10]
      );
    // The invalidateAll() call at the end of the constructor overwrites this with 1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding as a tag on the root so the binding can be found from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first executeBindings(), and again after each
    // invalidateAll().
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
