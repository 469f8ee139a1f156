/*
 * Binds a search screen that embeds a loading layout and an empty-result layout as included
 * bindings. The static tables tell mapBindings where the includes and the id-mapped views go in a
 * 7-slot array, and the constructor registers the includes as contained bindings. invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() each handle this binding's own
 * state, then pass on to both includes.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchScreenBindingImpl extends SearchInputBinding2  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The includes sit inside the view at slot 0 and are stored in slots 1 and 2 (loading, then
    // empty result), with the layout ids listed in the same order.
    sIncludes.setIncludes(0, new String[] {"cheg_layout_loading", "layout_cheg_empty_result"},
        new int[] {1, 2},
        new int[] {LayoutIds.cheg_layout_loading,
                        LayoutIds.layout_cheg_empty_result});
    sViewsWithIds = new SparseIntArray();
    // Views with no binding expression, located by id into slots 3 to 6.
    sViewsWithIds.put(ViewIds.back, 3);
    sViewsWithIds.put(ViewIds.searchView, 4);
    sViewsWithIds.put(ViewIds.searchItem, 5);
    sViewsWithIds.put(ViewIds.stores, 6);
  }

  public SearchScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SearchScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's own parameter order, with the binding component last.
    super(root, (ImageView) bindings[3]
        , (RecyclerView) bindings[6]
        , (LottieViewBinding) bindings[1]
        , (HeaderBinding) bindings[2]
        , (TextInputEditText) bindings[5]
        , bindingComponent
        );
    if (this.loadingLayout != null) {
      // Registering the include as contained ties it to this binding, so its rebind requests are
      // routed through this one.
      setContainedBinding(this.loadingLayout);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    if (this.errorLayout != null) {
      setContainedBinding(this.errorLayout);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    loadingLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checks its own flags first and then each include, so any single pending include makes the
    // whole screen report pending.
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
      }
    // There are no variables at this level, so clearing the flags is all it does before the
    // includes' executeBindingsOn().
    executeBindingsOn(loadingLayout);
    executeBindingsOn(errorLayout);
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
