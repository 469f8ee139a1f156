package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.CHEGLandingActivity;
import com.renvalio.compare.PaymentViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding2 extends MainActivityBinding implements PositionClickListener.PositionClickCallback {
  /**
   * The size 13 matches the count passed to mapBindings, covering slots 0 to 12.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  /**
   * Built once in the constructor with source id 1, and the clicks it receives reach
   * onPositionClick.
   */
  public final PositionClickListener mboundView2androidViewViewOnClickListener;

  static {
    // The error page include fills slot 3 under parent slot 2. The constructor casts slot 3 to
    // ErrorPageLayoutBinding and slot 2 to ConstraintLayout.
    sIncludes.setIncludes(2, new String[] {"layout_cheg_error_page"}, new int[] {3},
        new int[] {R.layout.layout_cheg_error_page});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.outerMostWrapper, 4);
    sViewsWithIds.put(R.id.appbar, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.toolbarTitle, 7);
    sViewsWithIds.put(R.id.logo, 8);
    sViewsWithIds.put(R.id.dummy_search, 9);
    sViewsWithIds.put(R.id.parentContainer, 10);
    sViewsWithIds.put(R.id.bottomNavigationView, 11);
    sViewsWithIds.put(R.id.cart, 12);
  }

  public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed by position. The two ConstraintLayouts or the two TextViews can be swapped
    // without a compile error but would then bind the wrong views.
    super(bindingComponent, root, (AppBarLayout) bindings[5], (BottomNavigationView) bindings[11],
        (LottieAnimationView) bindings[12], (ConstraintLayout) bindings[2], (TextView) bindings[9],
        (ErrorPageLayoutBinding) bindings[3], (ImageView) bindings[8], (ConstraintLayout) bindings[4],
        (CardView) bindings[1], (MaterialToolbar) bindings[6], (TextView) bindings[7]);
    // type check of the view that has no field
    LinearLayout parentContainer = (LinearLayout) bindings[10];
    this.profileCard.setTag(null);
    ViewDataBinding contentInclude = this.contentInclude;
    if (contentInclude != null) {
      setContainedBinding(contentInclude);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.searchCard.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The field is final, so the listener must be assigned in the constructor. executeBindings() later attaches
    // it to searchCard.
    this.mboundView2androidViewViewOnClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onPositionClick(int sourceId) {
    // Reading the field once means the null check and the call use the same instance. With no view
    // model set, the click does nothing.
    PaymentViewModel uiState = mUiState;
    if (uiState != null) {
      uiState.successState.setValue(Boolean.TRUE);
    }
  }

  // applies the pending changes and runs the included binding
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only invalidateAll() sets flag 4. setUiState sets flag 2, and 2 & 4 = 0, so a new view model does not
    // reattach the listener.
    if ((dirtyFlags & 4L) != 0L) {
      this.searchCard.setOnClickListener(mboundView2androidViewViewOnClickListener);
    }
    executeBindingsOn(contentInclude);
  }

  // reports whether this or the included binding is still dirty
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (contentInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // marks everything dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 4 replaces any pending bits, including flag 2 from setUiState.
      mDirtyFlags = 4L;
    }
    contentInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setLandingActivity(CHEGLandingActivity landingActivity) {
    mLandingActivity = landingActivity;
    notifyChange();
  }

  @Override
  public final void setUiState(PaymentViewModel uiState) {
    mUiState = uiState;
    synchronized (this) {
      // OR keeps the bits already pending, so a call made after invalidateAll() leaves flag 4 in place: 4 | 2
      // = 6.
      mDirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }
}
