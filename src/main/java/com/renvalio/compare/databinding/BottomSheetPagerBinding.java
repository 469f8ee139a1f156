package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomSheetPagerBinding extends ContentBinding {
  /**
   * The size 11 matches the count passed to mapBindings, so slots 0 to 10 each have a place.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starting at -1 sets every bit, so the binding counts as dirty until invalidateAll() in the constructor
   * narrows the value to 4.
   */
  public long mDirtyFlags = -1L;

  static {
    // The loading layout fills slot 3 and the error page fills slot 4, both under parent slot 1.
    // The constructor casts those slots in the same order, so both lists must change together.
    sIncludes.setIncludes(1, new String[] {"cheg_layout_loading", "layout_cheg_error_page"}, new int[] {3, 4}, new int[] {R.layout.cheg_layout_loading, R.layout.layout_cheg_error_page});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_result_page, 2);
    sViewsWithIds.put(R.id.bottomsheetPill, 5);
    sViewsWithIds.put(R.id.logo, 6);
    sViewsWithIds.put(R.id.siteLogo, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.closeCoupon, 9);
    sViewsWithIds.put(R.id.pager, 10);
  }

  public BottomSheetPagerBinding(DataBindingComponent bindingComponent, View root) {
    // Keep 11 equal to the highest slot index plus one, or slot 10 would fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BottomSheetPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LottieViewBinding) bindings[3], (ErrorPageLayoutBinding) bindings[4], (ConstraintLayout) bindings[0]);
    // type checks of the views that have no field
    ConstraintLayout bottomsheetPill = (ConstraintLayout) bindings[5];
    // These locals are never read. The casts only make a changed view type fail here with
    // ClassCastException.
    ImageView closeCoupon = (ImageView) bindings[9];
    ImageView logo = (ImageView) bindings[6];
    View noResultPage = (View) bindings[2];
    ViewPager2 pager = (ViewPager2) bindings[10];
    ImageView siteLogo = (ImageView) bindings[7];
    TabLayout tabLayout = (TabLayout) bindings[8];
    ViewDataBinding errorImage = this.errorImage;
    if (errorImage != null) {
      setContainedBinding(errorImage);
    }
    ViewDataBinding loadingLayout = this.loadingLayout;
    if (loadingLayout != null) {
      setContainedBinding(loadingLayout);
    }
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.rootLayout.setTag(null);
    // Tagging the root with this binding lets library lookups find the binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // clears the dirty flags and runs the included bindings
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // The flags are cleared under the same lock that invalidateAll() uses to set them. The included bindings
      // are handled outside the lock.
      mDirtyFlags = 0L;
    }
    executeBindingsOn(errorImage);
    executeBindingsOn(loadingLayout);
  }

  // reports whether this or an included binding is still dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (errorImage.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // marks everything dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The value 4 sets only one bit, so hasPendingBindings() stays true until executeBindings() writes 0.
      mDirtyFlags = 4L;
    }
    errorImage.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    // throw null always raises NullPointerException, so every call to this method fails.
    throw null;
  }
}
