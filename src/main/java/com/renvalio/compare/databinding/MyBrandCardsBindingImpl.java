package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;

/**
 * Brand card sheet binding whose two layouts are included directly under the root, slot 0. Its own
 * dirty bit is 0x4.
 */
public final class MyBrandCardsBindingImpl extends DualCardBinding  {

    public static final ViewDataBinding.c sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c(7);
        // Empty result lands in slot 1 and loading in slot 2, matching bindings[1] and bindings[2]
        // below.
        sIncludes.a(0, 
            new String[] {"layout_cheg_empty_result", "cheg_layout_loading"},
            new int[] {1, 2},
            new int[] {LayoutIds.layout_cheg_empty_result, LayoutIds.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.brandCardBottomsheetPill, 3);
        sViewsWithIds.put(ViewIds.myBrandCardsTextView, 4);
        sViewsWithIds.put(ViewIds.howToUseTextView, 5);
        sViewsWithIds.put(ViewIds.myBrandCardsRecycler, 6);
    }

    public MyBrandCardsBindingImpl(androidx.databinding.b bindingComponent, View root) {
        // The count 7 covers slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyBrandCardsBindingImpl(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.renvalio.compare.databinding.LottieViewBinding) bindings[2]
            , (com.renvalio.compare.databinding.HeaderBinding) bindings[1]
            );
        if (this.loadingBinding != null) {
            this.loadingBinding.p = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        if (this.emptyResultBinding != null) {
            this.emptyResultBinding.p = this;
        }
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        p();
    }

    /**
     * Includes are invalidated in the same order that n checks them and k handles them: empty
     * result, then loading.
     */
    @Override
    public final void p() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        emptyResultBinding.p();
        loadingBinding.p();
        s();
    }

    @Override
    public final boolean n() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Each include is asked only if the previous checks found nothing dirty.
        if (emptyResultBinding.n()) {
            return true;
        }
        if (loadingBinding.n()) {
            return true;
        }
        return false;
    }

    @Override
    public final void t(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        emptyResultBinding.l();
        loadingBinding.l();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
