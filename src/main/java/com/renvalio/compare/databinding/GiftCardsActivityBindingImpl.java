/*
 * Binds a search list screen made of a back button, a search field, a RecyclerView and two
 * included layouts, one for loading and one for an empty result. The outer binding owns the two
 * child bindings. invalidateAll(), executeBindings(), hasPendingBindings() and setLifecycleOwner()
 * each forward to both children after handling their own state, so a rebind of the screen also
 * rebinds the includes. Its own executeBindings() sets no views; it only clears the flags and runs
 * the children.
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

public final class GiftCardsActivityBindingImpl extends SearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray VIEW_IDS;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included under root slot 0: the first array names them, the second
        // gives their slots 1 and 2, and the third gives their layout resources.
        sIncludes.setIncludes(0, new String[]{"cheg_layout_loading", "layout_cheg_empty_result"}, new int[]{1, 2}, new int[]{LayoutIds.cheg_layout_loading, LayoutIds.layout_cheg_empty_result});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.back, 3);
        VIEW_IDS.put(ViewIds.searchView, 4);
        VIEW_IDS.put(ViewIds.searchItem, 5);
        VIEW_IDS.put(ViewIds.giftcards, 6);
    }

    public long mDirtyFlags = -1L;

    public GiftCardsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, VIEW_IDS));
    }

    private GiftCardsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the search view, has an id mapping but is not passed on here.
        super(root, (ImageView) bindings[3],
                (RecyclerView) bindings[6],
                (LottieViewBinding) bindings[1],
                (HeaderBinding) bindings[2],
                (TextInputEditText) bindings[5], bindingComponent);
        ViewDataBinding includedBinding = this.loadingBinding;
        if (includedBinding != null) {
            // Registers the included binding as a child of this one; the same step follows for the
            // empty-state include.
            setContainedBinding(includedBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        includedBinding = this.emptyStateBinding;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either child counts as pending for the whole screen, even when this
        // binding's own flags are clear.
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.emptyStateBinding.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only a nonzero value matters, since executeBindings() does not read the bits.
            this.mDirtyFlags = 4L;
        }

        this.loadingBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

}
