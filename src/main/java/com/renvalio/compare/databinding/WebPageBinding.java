/*
 * Binds a layout whose root at slot 0 contains two included layouts, layout_cheg_error_page in
 * slot 1 and cheg_layout_loading in slot 2, plus a ProgressBar at 3 and a WebView at 4. The
 * constructor registers each include as a contained binding. The dirty-state methods then reach
 * into both includes: invalidateAll() marks them along with itself, hasPendingBindings() is true
 * if any of the three is dirty, and executeBindings() clears its own flag before running both
 * includes' bindings.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.R;

public final class WebPageBinding extends com.renvalio.compare.databinding.WebViewScreenBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    // Index 0 places the includes inside the root; the parallel arrays pair each include tag name
    // with its slot, 1 or 2, and its layout resource.
    sIncludes.setIncludes(
        0
        , new String[] {"layout_cheg_error_page", "cheg_layout_loading"}
        , new int[] {1, 2}
        , new int[] {R.layout.layout_cheg_error_page, R.layout.cheg_layout_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.webView, 4);
  }

  public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the loading include, is passed as a LottieViewBinding, and slot 1, the error
    // include, is passed as an ErrorPageLayoutBinding.
    super(bindingComponent, root
        , (com.renvalio.compare.databinding.LottieViewBinding) bindings[2]
        , (com.renvalio.compare.databinding.ErrorPageLayoutBinding) bindings[1]
        , (ProgressBar) bindings[3]
        , (WebView) bindings[4]
        );
    // included layouts point back to this binding as their container
    ViewDataBinding loading = this.loadingLayout;
    if (loading != null) {
      setContainedBinding(loading);
    }
    ViewDataBinding error = this.errorLayout;
    if (error != null) {
      setContainedBinding(error);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Runs the error include first, then the loading include, after this binding's own flag has
    // been cleared.
    executeBindingsOn(errorLayout);
    executeBindingsOn(loadingLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The lock is released before the includes are asked, so at most one binding's monitor is held
    // at a time.
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This is 4L where the siblings use 1L. hasPendingBindings() only tests for non-zero. invalidateAll() then runs on each
        // include before requestRebind().
        mDirtyFlags = 4L;
    }
    errorLayout.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    throw null;
  }
}
