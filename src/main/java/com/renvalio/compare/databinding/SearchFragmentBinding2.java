/*
 * Binds a search screen whose root view, slot 0, hosts a loading include and an empty-result
 * include. The screen also has a back icon, a search field, a search item input and an offers list
 * found by id. The class keeps one dirty-flag word for itself. It forwards execution, pending
 * checks, invalidation and the lifecycle owner to both include bindings, linked to this binding in
 * the constructor.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchFragmentBinding2 extends SearchBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Seven slots in total: 0 is the root that hosts the includes, 1 and 2 are the include
        // bindings (loading, then empty result), and 3 to 6 are the views listed in viewsWithIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"cheg_layout_loading", "layout_cheg_empty_result"},
                new int[]{1, 2},
                new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading, com.renvalio.compare.LayoutIds.layout_cheg_empty_result});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvalio.compare.ViewIds.back, 3);
        viewsWithIds.put(com.renvalio.compare.ViewIds.searchView, 4);
        viewsWithIds.put(com.renvalio.compare.ViewIds.searchItem, 5);
        viewsWithIds.put(com.renvalio.compare.ViewIds.offers, 6);
    }
    public long mDirtyFlags = -1L;
    public SearchFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private SearchFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last. Slot 1 is passed as
        // a LottieViewBinding and slot 2 as a HeaderBinding.
        super(root
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[6]
                , (com.renvalio.compare.databinding.LottieViewBinding) bindings[1]
                , (com.renvalio.compare.databinding.HeaderBinding) bindings[2]
                , (TextInputEditText) bindings[5]
                , bindingComponent
        );
        TextInputLayout searchView = (TextInputLayout) bindings[4];
        // Each include is linked only when its binding was found.
        if (loadingInclude != null) {
            setContainedBinding(loadingInclude);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (itemsInclude != null) {
            setContainedBinding(itemsInclude);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Includes are handled in the order loading, then items; hasPendingBindings() and invalidateAll() follow the same
        // order.
        executeBindingsOn(loadingInclude);
        executeBindingsOn(itemsInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (itemsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 is the only value this class
                // sets.
                mDirtyFlags = 0x4L;
        }
        loadingInclude.invalidateAll();
        itemsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes, so they share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
        itemsInclude.setLifecycleOwner(lifecycleOwner);
    }
}
