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

    public static final ViewDataBinding.c includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Seven slots: root at 0, includes at 1 and 2, id-found views at 3 to 6.
        includedLayouts = new ViewDataBinding.c(7);
        // Both layouts are included under the root at slot 0; slot 1 becomes the loading binding
        // and slot 2 the empty-result binding, matching the constructor's casts.
        includedLayouts.a(0, new String[]{"cheg_layout_loading", "layout_cheg_empty_result"},
                new int[]{1, 2},
                new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading, com.renvalio.compare.LayoutIds.layout_cheg_empty_result});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvalio.compare.ViewIds.back, 3);
        viewsWithIds.put(com.renvalio.compare.ViewIds.searchView, 4);
        viewsWithIds.put(com.renvalio.compare.ViewIds.searchItem, 5);
        viewsWithIds.put(com.renvalio.compare.ViewIds.offers, 6);
    }
    public long mDirtyFlags = -1L;
    public SearchFragmentBinding2(androidx.databinding.b bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private SearchFragmentBinding2(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, the superclass takes the root first and bindingComponent
        // last.
        super(root
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[6]
                , (com.renvalio.compare.databinding.LottieViewBinding) bindings[1]
                , (com.renvalio.compare.databinding.HeaderBinding) bindings[2]
                , (TextInputEditText) bindings[5]
                , bindingComponent
        );
        // Only kept as a local; no field holds it.
        TextInputLayout searchView = (TextInputLayout) bindings[4];
        if (loadingInclude != null) {
            loadingInclude.p = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (itemsInclude != null) {
            itemsInclude.p = this;
        }
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        p();
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Includes are handled in the order loading, then items; n() and p() follow the same
        // order.
        loadingInclude.l();
        itemsInclude.l();
    }

    @Override
    public final boolean n() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing the lock; any one dirty include makes the whole binding dirty.
        if (loadingInclude.n()) {
            return true;
        }
        if (itemsInclude.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingInclude.p();
        itemsInclude.p();
        // Runs after both includes are invalidated.
        s();
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        loadingInclude.t(lifecycleOwner);
        itemsInclude.t(lifecycleOwner);
    }
}
