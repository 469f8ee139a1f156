package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

/**
 * Offer detail binding with one included binding, loadingBinding, and no variables. executeBindings(), hasPendingBindings() and
 * invalidateAll() each cover it after this binding's own flags.
 */
public final class OfferDetailBinding3 extends WebViewBinding2 {

  // State
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // 10 equals the count passed to mapBindings(). Slot 0 is the root ConstraintLayout. Slot 1 pairs
        // with layout_cheg_empty_result here and is cast to HeaderBinding in the constructor,
        // so keep the two in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0,
            new String[]{"layout_cheg_empty_result"},
            new int[]{1},
            new int[]{com.renvalio.compare.LayoutIds.layout_cheg_empty_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvalio.compare.ViewIds.close, 2);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.logo, 3);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.offerTitle, 4);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.shop, 5);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.form, 6);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.formText, 7);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.progressBar, 8);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.offerDescription, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingBinding);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Own flags become just 0x2, dropping any earlier bits, before invalidateAll() runs on loadingBinding.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        throw null;
    }

    public OfferDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfferDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (HeaderBinding) bindings[1]
            , (WebView) bindings[9]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[8]
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // This null check covers only the linking step; executeBindings(), hasPendingBindings() and invalidateAll() call loadingBinding
        // directly.
        ViewDataBinding loadingBinding = this.loadingBinding;
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all pending bindings
        invalidateAll();
    }
}
