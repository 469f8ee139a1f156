/*
 * Binds a WebView screen whose app bar includes a toolbar layout. Its only child binding is
 * toolbar: executeBindings clears dirtyFlags and runs the toolbar's bindings, hasPendingBindings
 * also checks the toolbar, and invalidateAll marks both before requesting a rebind. The
 * constructor passes the app bar, progress bar, WebView and toolbar binding to the parent.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.R;
import com.google.android.material.appbar.AppBarLayout;

public final class WebViewToolbarBinding extends WebViewBinding  {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray viewIdMap;

  static {
    // Slot 1, cast to AppBarLayout, includes cheg_tool_bar, whose binding fills slot 2; viewIdMap
    // places the progress bar at 3 and the WebView at 4, five slots in all.
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(1, new String[]{"cheg_tool_bar"}, new int[]{2}, new int[]{R.layout.cheg_tool_bar});
    viewIdMap = new SparseIntArray();
	    viewIdMap.put(R.id.progressBar, 3);
	    viewIdMap.put(R.id.webView, 4);
  }

  public long dirtyFlags = -1L;

  public WebViewToolbarBinding(DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIdMap));

  }

  private WebViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, (AppBarLayout) bindings[1], (ProgressBar) bindings[3],
        (WebView) bindings[4], (ToolbarBaseBinding) bindings[2]);

    this.appBar.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    // Routes the toolbar's rebind requests through this binding.
    setContainedBinding(this.toolbar);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();

  }

  @Override
  public final void executeBindings() {

    synchronized(this) {
      this.dirtyFlags = 0L;
    }

    executeBindingsOn(this.toolbar);

  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized( this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    if(this.toolbar.hasPendingBindings()) {
      return true;
    }

    return false;

  }

  @Override
  public final void invalidateAll() {

    synchronized( this ) {
	    // Only a nonzero value matters here: executeBindings never tests 0x2, and
	    // hasPendingBindings only compares dirtyFlags with zero.
	    this.dirtyFlags = 0x2L;
    }
    this.toolbar.invalidateAll();

    requestRebind();

  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {

    throw null;

  }

}
