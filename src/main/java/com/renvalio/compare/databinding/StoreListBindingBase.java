/*
 * Abstract base for a store list page with a recycler view and included loading and empty-result
 * bindings. The count 2 goes to the superclass, and subclasses supply an argument-free
 * setViewModel().
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StoreListBindingBase extends BaseDataBinding {
    public final HeaderBinding emptyResultLayout;
    public final LottieViewBinding loadingLayout;
    public final RecyclerView recyclerView;

    public StoreListBindingBase(Object obj, View view, LottieViewBinding lottieViewBinding, RecyclerView recyclerView2, HeaderBinding headerBinding) {
        super(obj, view, 2);
        this.loadingLayout = lottieViewBinding;
        this.recyclerView = recyclerView2;
        this.emptyResultLayout = headerBinding;
    }

    public abstract void setViewModel();
}
