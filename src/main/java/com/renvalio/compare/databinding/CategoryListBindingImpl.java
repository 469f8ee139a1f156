/*
 * Binds a category list screen made of a RecyclerView and three included layouts: an error page, a
 * search bar and a loading animation. The included bindings are registered as children, and
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner are forwarded to them,
 * so a pass over this screen also refreshes them. This binding's own flag carries no bound values.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

public final class CategoryListBindingImpl extends RecyclerListBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares three layouts included under the root (slot 0), filling binding slots 2, 3 and
        // 4 with their own bindings; for example the search bar's binding lands in bindings[3] and
        // is passed to the superclass as InputFieldBinding.
        sIncludes.setIncludes(0, new String[]{"layout_cheg_error_page", "cheg_search_bar", "cheg_layout_loading"}, new int[]{2, 3, 4}, new int[]{LayoutIds.layout_cheg_error_page, LayoutIds.cheg_search_bar, LayoutIds.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.no_result_page, 1);
        sViewsWithIds.put(ViewIds.headerBackground, 5);
        sViewsWithIds.put(ViewIds.category, 6);
    }

    private CategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView)bindings[6], (InputFieldBinding)bindings[3], (LottieViewBinding)bindings[4], (ErrorPageLayoutBinding)bindings[2], (View)bindings[1]);
        this.mDirtyFlags = -1L;
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            // Links the child to this binding so that a rebind requested by the child is scheduled
            // through this one.
            setContainedBinding(header);
        }
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }
        ViewDataBinding emptyState = this.emptyStateBinding;
        if (emptyState != null) {
            setContainedBinding(emptyState);
        }
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public CategoryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void updateViews() {
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.emptyStateBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }
        // The children are invalidated before requestRebind, so the pass that follows finds them
        // dirty and executeBindingsOn updates them.
        this.emptyStateBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flag is checked first, then each child in turn, stopping at the first
        // one with pending work.
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.footerBinding.hasPendingBindings();
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to each child lets the LiveData bindings in the included layouts
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
