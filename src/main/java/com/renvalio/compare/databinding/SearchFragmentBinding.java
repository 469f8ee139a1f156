/*
 * Binds a search screen made of a root ConstraintLayout, a FrameLayout holding an included search
 * bar, and 25 views found by id, many of them RecyclerViews with title TextViews. mapBindings
 * fills a 28-slot array; the private constructor passes 21 of those views plus the include to
 * StoreDetailBinding and keeps the remaining casts only as local checks. No view receives a value
 * here: executeBindings clears the flag and runs the search bar binding, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner pass through to that same include.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchFragmentBinding extends StoreDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // The search bar include takes slot 2 under the FrameLayout in slot 1, and the constructor
    // casts slot 2 to InputFieldBinding.
    sIncludes.setIncludes(1, new String[] {"cheg_search_bar"}, new int[] {2}, new int[] {R.layout.cheg_search_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.back, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.frame, 7);
    sViewsWithIds.put(R.id.search_container, 8);
    sViewsWithIds.put(R.id.storeWrapper, 9);
    sViewsWithIds.put(R.id.frameStore, 10);
    sViewsWithIds.put(R.id.recent_search, 11);
    sViewsWithIds.put(R.id.popular_search_title, 12);
    sViewsWithIds.put(R.id.search_suggestion, 13);
    sViewsWithIds.put(R.id.search_categories, 14);
    sViewsWithIds.put(R.id.best_seller_title, 15);
    sViewsWithIds.put(R.id.best_seller, 16);
    sViewsWithIds.put(R.id.popularTitle, 17);
    sViewsWithIds.put(R.id.popularSuggestion, 18);
    sViewsWithIds.put(R.id.stores_title, 19);
    sViewsWithIds.put(R.id.search_stores, 20);
    sViewsWithIds.put(R.id.giftcards_title, 21);
    sViewsWithIds.put(R.id.search_nav_giftcards, 22);
    sViewsWithIds.put(R.id.category_title, 23);
    sViewsWithIds.put(R.id.search_nav_categories, 24);
    sViewsWithIds.put(R.id.coupon_title, 25);
    sViewsWithIds.put(R.id.search_coupons, 26);
    sViewsWithIds.put(R.id.search_products, 27);
  }

  public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // 28 is one more than the highest slot, 27 for search_products; a new id at slot 28 would need
    // this count and the IncludedLayouts size raised as well.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order must match the StoreDetailBinding constructor; many arguments share the type
    // RecyclerView or TextView, so swapped slots would still compile and bind the wrong view.
    super(bindingComponent, root, (AppBarLayout) bindings[3], (ImageView) bindings[5], (RecyclerView) bindings[16],
        (TextView) bindings[15], (TextView) bindings[23], (InputFieldBinding) bindings[2], (FrameLayout) bindings[7],
        (TextView) bindings[21], (TextView) bindings[12], (RecyclerView) bindings[18], (TextView) bindings[17],
        (RecyclerView) bindings[11], (FrameLayout) bindings[1], (RecyclerView) bindings[14],
        (NestedScrollView) bindings[8], (RecyclerView) bindings[24], (RecyclerView) bindings[22],
        (RecyclerView) bindings[20], (RecyclerView) bindings[13], (LinearLayout) bindings[9],
        (TextView) bindings[19]);
    // type checks of the views that have no field
    TextView couponTitle = (TextView) bindings[25];
    View divider = (View) bindings[6];
    FrameLayout frameStore = (FrameLayout) bindings[10];
    RecyclerView searchCoupons = (RecyclerView) bindings[26];
    RecyclerView searchProducts = (RecyclerView) bindings[27];
    Toolbar toolbar = (Toolbar) bindings[4];
    ViewDataBinding includeBinding = this.includeBinding;
    if (includeBinding != null) {
      // The search bar is registered as a contained binding so it is tied to this binding as its
      // parent.
      setContainedBinding(includeBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingContainer.setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding find it later from the
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // clears the dirty flags and runs the included binding
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // With no views of its own to update, the pass only runs the search bar binding once the flag
    // is cleared under the lock invalidateAll uses.
    executeBindingsOn(includeBinding);
  }

  // reports whether this or the included binding is still dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The include is asked only when this binding's own flag is already 0.
    if (includeBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // marks everything dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 4 sets only one bit, which keeps hasPendingBindings() true until executeBindings() clears it.
      mDirtyFlags = 4L;
    }
    // The include is invalidated after the flag is set and before requestRebind, so one scheduled
    // pass covers both.
    includeBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner goes to super first and then to the search bar, so both bindings use the same
    // owner.
    includeBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void refresh() {}
}
