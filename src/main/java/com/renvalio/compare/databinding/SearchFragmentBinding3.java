/*
 * Binds a search screen layout. The constructor fills a 13-slot array with three included layouts
 * and eight views found by ID, registers the includes as children of this binding, and runs
 * invalidateAll(). From then on, invalidation and execution fan out from this binding to the three
 * include bindings.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

/**
 * A screen with three included layouts and no expressions of its own. executeBindings() only clears its flag and
 * hands off to each include's executeBindingsOn().
 */
public final class SearchFragmentBinding3 extends MultiIncludeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // 13 slots, matching the count given to mapBindings().
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    int[] viewInexs = new int[] {2, 3, 4};
    int[] views = new int[] {LayoutIds.layout_cheg_error_page, LayoutIds.cheg_layout_loading, LayoutIds.layout_cheg_empty_result};
    // The includes sit in the view at slot 1; names, slots and layout IDs pair by position, so the
    // first include fills slot 2 and the last fills slot 4.
    sIncludes.setIncludes(1, new String[]{"layout_cheg_error_page","cheg_layout_loading","layout_cheg_empty_result"}, viewInexs, views);

    sViewsWithIds = new SparseIntArray();
    // These IDs map to slots 5 through 12.
    sViewsWithIds.put(ViewIds.searchview, 5);
    sViewsWithIds.put(ViewIds.searchItem, 6);
    sViewsWithIds.put(ViewIds.top_cities_title, 7);
    sViewsWithIds.put(ViewIds.topCityWrapper, 8);
    sViewsWithIds.put(ViewIds.top_cities, 9);
    sViewsWithIds.put(ViewIds.other_cities_title, 10);
    sViewsWithIds.put(ViewIds.otherCityWrapper, 11);
    sViewsWithIds.put(ViewIds.other_cities, 12);
  }

  public SearchFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private SearchFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots go to the superclass in the order 3, 2, 4 rather than slot order; each cast names
      // the binding type of the layout in that slot.
      super(bindingComponent, root
      , (LottieViewBinding) bindings[3]
      , (ErrorPageLayoutBinding) bindings[2]
      , (HeaderBinding) bindings[4]
      );
    this.mDirtyFlags = -1L;
    ViewDataBinding header = this.headerLayout;
    // Makes the include a child of this binding, so its rebind requests go through the parent;
    // skipped when the field is null.
    if (header != null) {
        setContainedBinding(header);
    }
    ViewDataBinding footer = this.footerLayout;
    if (footer != null) {
        setContainedBinding(footer);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    ViewDataBinding emptyState = this.emptyStateLayout;
    if (emptyState != null) {
        setContainedBinding(emptyState);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 16 is the single bit 0x10; the value is only tested against zero, in
        // hasPendingBindings().
        mDirtyFlags = 16;
    }
    // Includes also get invalidateAll(), so a full pass reaches them too.
    this.footerLayout.invalidateAll();
    this.headerLayout.invalidateAll();
    this.emptyStateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this binding or any include reports hasPendingBindings().
    if (footerLayout.hasPendingBindings()) {
        return true;
    }
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    if (emptyStateLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // No expressions of its own, so the flags are cleared without being read.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs each include's pending bindings after the flags are cleared, in the order footer,
    // header, empty state.
    executeBindingsOn(this.footerLayout);
    executeBindingsOn(this.headerLayout);
    executeBindingsOn(this.emptyStateLayout);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    throw null;
  }

}
