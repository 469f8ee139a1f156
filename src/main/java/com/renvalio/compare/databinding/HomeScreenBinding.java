/*
 * Binds a screen whose root ConstraintLayout includes three layouts (an empty-result header, an
 * error page and a loading animation) plus a scratch_card RecyclerView. The constructor hands the
 * three include bindings to TabPagerBinding2, registers each as a contained binding and calls
 * invalidateAll(). The screen has no variables of its own, so executeBindings(),
 * hasPendingBindings() and invalidateAll() each cover this binding and all three includes.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

/**
 * A binding based on [TabPagerBinding2] that includes the layouts
 * [layout_cheg_empty_result], [layout_cheg_error_page] and [cheg_layout_loading].
 */
public final class HomeScreenBinding extends TabPagerBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Sized to the five slots passed to mapBindings().
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // All three includes sit directly in the root (index 0). Names, slots and layout ids line
        // up by position, so the loading layout goes to slot 3.
        INCLUDES.setIncludes(
                0, new String[]{
                        "layout_cheg_empty_result",
                        "layout_cheg_error_page",
                        "cheg_layout_loading",
                },
                new int[]{1, 2, 3}, new int[]{
                        LayoutIds.layout_cheg_empty_result,
                        LayoutIds.layout_cheg_error_page,
                        LayoutIds.cheg_layout_loading
                });
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // scratch_card is found by id and stored in slot 4.
        VIEWS_WITH_IDS.put(ViewIds.scratch_card, 4);
    }

    public long dirtyFlags = -1L;


    public HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go root first, then slot 3 (loading), slot 1 (empty result), slot 2 (error
        // page), and the component last.
        super(root,
                (LottieViewBinding) bindings[3],
                (HeaderBinding) bindings[1],
                (ErrorPageLayoutBinding) bindings[2],
                 bindingComponent);

        RecyclerView recyclerView = (RecyclerView) bindings[4];

        // pager, wrapper and tabLayout are the inherited fields, cast to the three include types;
        // registering each makes its rebind requests go through this binding.
        ViewDataBinding pagerBinding = (LottieViewBinding) this.pager;
        if (pagerBinding != null) {
            setContainedBinding(pagerBinding);
        }

        ViewDataBinding wrapperBinding = (ErrorPageLayoutBinding) this.wrapper;
        if (wrapperBinding != null) {
            setContainedBinding(wrapperBinding);
        }

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        ViewDataBinding tabLayoutBinding = (HeaderBinding) this.tabLayout;
        if (tabLayoutBinding != null) {
            setContainedBinding(tabLayoutBinding);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bits are only cleared, never read, because they select no views of this binding.
            dirtyFlags = 0;
        }

        // Runs the includes' pending bindings in order: header, error page, then loading.
        executeBindingsOn(((HeaderBinding) this.tabLayout));

        executeBindingsOn(((ErrorPageLayoutBinding) this.wrapper));

        executeBindingsOn(((LottieViewBinding) this.pager));

    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // Returns at the first include that still has work.
        if (((HeaderBinding) this.tabLayout).hasPendingBindings()) return true;
        if (((ErrorPageLayoutBinding) this.wrapper).hasPendingBindings()) return true;
        return ((LottieViewBinding) this.pager).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding's own reset bit is 0x10. Each of the three includes is reset too before
            // requestRebind().
            dirtyFlags = 0x10L;
        }
        ((HeaderBinding) this.tabLayout).invalidateAll();
        ((ErrorPageLayoutBinding) this.wrapper).invalidateAll();
        ((LottieViewBinding) this.pager).invalidateAll();

        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        throw null;
    }


}
