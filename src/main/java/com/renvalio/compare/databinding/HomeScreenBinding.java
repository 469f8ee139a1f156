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
    public static final ViewDataBinding.c INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.c(5);
        // The three includes fill slots 1–3 under the root at index 0. The id below fills slot 4,
        // giving the count of 5 used here and in the constructor.
        INCLUDES.a(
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
        VIEWS_WITH_IDS.put(ViewIds.scratch_card, 4);
    }

    public long dirtyFlags = -1L;


    public HomeScreenBinding(androidx.databinding.b bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeScreenBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
        // Slot 3 (loading) goes to pager, slot 1 (empty result) to tabLayout and slot 2 (error
        // page) to wrapper. Every cast in this class relies on that pairing.
        super(root,
                (LottieViewBinding) bindings[3],
                (HeaderBinding) bindings[1],
                (ErrorPageLayoutBinding) bindings[2],
                 bindingComponent);

        RecyclerView recyclerView = (RecyclerView) bindings[4];

        ViewDataBinding pagerBinding = (LottieViewBinding) this.pager;
        if (pagerBinding != null) {
            pagerBinding.p = this;
        }

        ViewDataBinding wrapperBinding = (ErrorPageLayoutBinding) this.wrapper;
        if (wrapperBinding != null) {
            wrapperBinding.p = this;
        }

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        ViewDataBinding tabLayoutBinding = (HeaderBinding) this.tabLayout;
        if (tabLayoutBinding != null) {
            tabLayoutBinding.p = this;
        }

        root.setTag(androidx.databinding.library.a.dataBinding, this);
        this.p();
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        ((HeaderBinding) this.tabLayout).l();

        ((ErrorPageLayoutBinding) this.wrapper).l();

        ((LottieViewBinding) this.pager).l();

    }


    @Override
    public final boolean n() {
        synchronized (this) {
            // Pending if this binding or any include has changes. The checks stop at the first
            // true.
            if (dirtyFlags != 0) return true;
        }

        if (((HeaderBinding) this.tabLayout).n()) return true;
        if (((ErrorPageLayoutBinding) this.wrapper).n()) return true;
        return ((LottieViewBinding) this.pager).n();
    }

    @Override
    public final void p() {
        synchronized (this) {
            // This binding's own reset bit is 0x10. Each of the three includes is reset too before
            // s().
            dirtyFlags = 0x10L;
        }
        ((HeaderBinding) this.tabLayout).p();
        ((ErrorPageLayoutBinding) this.wrapper).p();
        ((LottieViewBinding) this.pager).p();

        this.s();
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        throw null;
    }


}
