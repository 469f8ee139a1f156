/*
 * Binding for a category list screen whose layout includes a loading view and an error page. The
 * constructor maps ten slots, including two included bindings, and hands them and the coordinator
 * root to the superclass. It then registers the inherited header and content bindings as children.
 * Invalidation, pending-binding checks and rebinding each act on this binding first and then
 * forward to header and content, so the included layouts stay in step with the parent.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CategoryListBinding extends MainContentBinding  {

    /**
     * Tells mapBindings that the view in slot 1 contains two included layouts, whose bindings land
     * in slots 3 and 4; the size 10 matches the slot count.
     */
    public static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(
                        1,
                        new String[]{"cheg_layout_loading", "layout_cheg_error_page"},
            new int[]{3, 4},
                        new int[]{
                            LayoutIds.cheg_layout_loading,
                            LayoutIds.layout_cheg_error_page
                        }
                    );
    }
    /**
     * Slots 2 and 5 to 9 come from these ids; slot 0 is the coordinator and slot 1 the constraint
     * layout that holds the includes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.no_result_page, 2);
        sViewsWithIds.put(ViewIds.top_category, 5);
        sViewsWithIds.put(ViewIds.frameBanner, 6);
        sViewsWithIds.put(ViewIds.clo, 7);
        sViewsWithIds.put(ViewIds.FAB_filter, 8);
        sViewsWithIds.put(ViewIds.badge, 9);
    }

    public long dirtyFlags = -1L;

    public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieViewBinding) bindings[3], (ErrorPageLayoutBinding) bindings[4],
                (CoordinatorLayout) bindings[0]);
        final FloatingActionButton fabFilter = (FloatingActionButton) bindings[8];
        final TextView badge = (TextView) bindings[9];
        final RecyclerView clo = (RecyclerView) bindings[7];
        final FrameLayout frameBanner = (FrameLayout) bindings[6];
        final View noResultPage = (View) bindings[2];
        final ChipGroup topCategory = (ChipGroup) bindings[5];
        // header and content are inherited fields; each is registered as a contained binding only
        // when it is non-null.
        final ViewDataBinding header = this.header;
        if (header != null) {
            setContainedBinding(header);
        }
        final ViewDataBinding content = this.content;
        if (content != null) {
            setContainedBinding(content);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.coordinator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside the lock, and only after this binding's own flags show
        // nothing pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 << 3 is 8; any non-zero value marks this binding as pending.
            dirtyFlags = 1 << 3;
        }
        // Forwarding makes a full invalidation also rebind both included layouts.
        header.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Own flags are cleared first, then executeBindingsOn() runs on the header before the content.
        executeBindingsOn(header);
        executeBindingsOn(content);
    }
}
