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

/**
 * A screen binding with four included layouts and no expressions of its own. The dirty flag only
 * records that a pass is pending.
 */
public final class HomeBinding extends CoordinatorScreenBinding {
  public static final ViewDataBinding.c sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // There are 17 slots. The include list is parallel: 6 is layout_cheg_error_page, 7
    // cheg_include_layout_easy_nav, 8 cheg_include_home_top_category and 9 cheg_include_home_deal,
    // all inside slot 1. The constructor casts must agree: 6 is ErrorPageLayoutBinding, 7
    // ListContainerBinding, 8 RecyclerViewLayoutBinding and 9 TabbedPagerBinding2.
    sIncludes = new ViewDataBinding.c(17);
    int[] viewInexs = new int[] {6, 7, 8, 9};
    int[] views = new int[] {LayoutIds.layout_cheg_error_page, LayoutIds.cheg_include_layout_easy_nav, LayoutIds.cheg_include_home_top_category, LayoutIds.cheg_include_home_deal};
    sIncludes.a(1, new String[]{"layout_cheg_error_page","cheg_include_layout_easy_nav","cheg_include_home_top_category","cheg_include_home_deal"}, viewInexs, views);

    // Slot 0 is the root CoordinatorLayout and slot 1 the include container. The rest are listed
    // here by id.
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

  public HomeBinding(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private HomeBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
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
    // Each include that is present stores this binding in its p field.
    ViewDataBinding toolbar = this.toolbarInclude;
    if (toolbar != null) {
        toolbar.p = this;
    }
    ViewDataBinding sideBar = this.sideBarInclude;
    if (sideBar != null) {
        sideBar.p = this;
    }
    ViewDataBinding sheet = this.sheetInclude;
    if (sheet != null) {
        sheet.p = this;
    }
    ViewDataBinding header = this.headerInclude;
    if (header != null) {
        header.p = this;
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    coordinatorLayout.setTag(null);
    root.setTag(androidx.databinding.library.a.dataBinding, this);
    p();
  }

  @Override
  public final void p() {
    synchronized(this) {
        // 32 is 0x20. The includes are given p() right after, so a full pass covers them too.
        mDirtyFlags = 32;
    }
    this.headerInclude.p();
    this.sheetInclude.p();
    this.toolbarInclude.p();
    this.sideBarInclude.p();
    s();
  }

  @Override
  public final boolean n() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerInclude.n()) {
        return true;
    }
    if (sheetInclude.n()) {
        return true;
    }
    if (toolbarInclude.n()) {
        return true;
    }
    if (sideBarInclude.n()) {
        return true;
    }
    return false;
  }

  @Override
  public final void k() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    this.headerInclude.l();
    this.sheetInclude.l();
    this.toolbarInclude.l();
    this.sideBarInclude.l();
  }

  @Override
  public final void t(@Nullable LifecycleOwner lifecycleOwner) {
    // The same lifecycle owner is handed to every include so they follow the screen's owner.
    super.t(lifecycleOwner);
    this.headerInclude.t(lifecycleOwner);
    this.sheetInclude.t(lifecycleOwner);
    this.toolbarInclude.t(lifecycleOwner);
    this.sideBarInclude.t(lifecycleOwner);
  }

  /**
   * Left empty because this layout has no view-model expressions.
   */
  @Override
  public final void setViewModel() {
  }

}
