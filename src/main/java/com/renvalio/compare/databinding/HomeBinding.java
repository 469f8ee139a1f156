/*
 * Binds a home screen layout that has no expressions of its own but holds four included layouts,
 * each with its own binding. The constructor maps views and includes into a 17-slot array,
 * registers each include as a child, then calls invalidateAll(). Invalidation, pending checks,
 * execution and the lifecycle owner are then forwarded to the four includes, so the parent and its
 * children stay in step.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeBinding extends CoordinatorScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // 17 slots, matching the count passed to mapBindings().
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    int[] viewInexs = new int[] {6, 7, 8, 9};
    int[] views = new int[] {LayoutIds.layout_cheg_error_page, LayoutIds.cheg_include_layout_easy_nav, LayoutIds.cheg_include_home_top_category, LayoutIds.cheg_include_home_deal};
    // The four includes sit inside the view in slot 1; names, slot indexes and layout IDs pair by
    // position, so the first include fills slot 6 and the last fills slot 9.
    sIncludes.setIncludes(1, new String[]{"layout_cheg_error_page","cheg_include_layout_easy_nav","cheg_include_home_top_category","cheg_include_home_deal"}, viewInexs, views);

    // Views found by ID map to slots 2 to 5 and 10 to 16; slots 0 and 1 and the include slots are
    // filled another way.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.announcementWrapper, 2);
    sViewsWithIds.put(ViewIds.cloOuterWrapper, 3);
    sViewsWithIds.put(ViewIds.storeWrapper, 4);
    sViewsWithIds.put(ViewIds.bannerWrapper, 5);
    sViewsWithIds.put(ViewIds.toolbar, 10);
    sViewsWithIds.put(ViewIds.logo, 11);
    sViewsWithIds.put(ViewIds.title, 12);
    sViewsWithIds.put(ViewIds.walletWrapper, 13);
    sViewsWithIds.put(ViewIds.rupeeSymbol, 14);
    sViewsWithIds.put(ViewIds.rewardPoints, 15);
    sViewsWithIds.put(ViewIds.iv_search, 16);
  }

  public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (View) bindings[2]
      , (View) bindings[5]
      , (RecyclerViewLayoutBinding) bindings[8]
      , (View) bindings[3]
      , (TabbedPagerBinding2) bindings[9]
      , (ListContainerBinding) bindings[7]
      , (ErrorPageLayoutBinding) bindings[6]
      , (ImageView) bindings[16]
      , (TextView) bindings[15]
      , (ShapeableImageView) bindings[14]
      , (View) bindings[4]
      , (TextView) bindings[12]
      , (ConstraintLayout) bindings[13]
      , (CoordinatorLayout) bindings[0]
      );
    this.mDirtyFlags = -1L;
    ViewDataBinding toolbar = this.toolbarInclude;
    // setContainedBinding() makes the include a child of this binding, so its rebind requests go
    // through the parent; each include is skipped when its field is null.
    if (toolbar != null) {
        setContainedBinding(toolbar);
    }
    ViewDataBinding sideBar = this.sideBarInclude;
    if (sideBar != null) {
        setContainedBinding(sideBar);
    }
    ViewDataBinding sheet = this.sheetInclude;
    if (sheet != null) {
        setContainedBinding(sheet);
    }
    ViewDataBinding header = this.headerInclude;
    if (header != null) {
        setContainedBinding(header);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    coordinatorLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after the includes are registered; invalidateAll() below calls into each include.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 32 is 0x20. The includes are given invalidateAll() right after, so a full pass covers them too.
        mDirtyFlags = 32;
    }
    this.headerInclude.invalidateAll();
    this.sheetInclude.invalidateAll();
    this.toolbarInclude.invalidateAll();
    this.sideBarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Checks this binding first, then each include in turn, and stops at the first one with
    // pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    if (sheetInclude.hasPendingBindings()) {
        return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (sideBarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // No expressions here, so the flags are cleared without being read.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn() runs an include's pending bindings; the order here is header, sheet,
    // toolbar, side bar.
    executeBindingsOn(this.headerInclude);
    executeBindingsOn(this.sheetInclude);
    executeBindingsOn(this.toolbarInclude);
    executeBindingsOn(this.sideBarInclude);
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to each include, so all four follow one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerInclude.setLifecycleOwner(lifecycleOwner);
    this.sheetInclude.setLifecycleOwner(lifecycleOwner);
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    this.sideBarInclude.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * This binding has no views of its own to refresh.
   */
  @Override
  public final void refreshViews() {
  }

}
