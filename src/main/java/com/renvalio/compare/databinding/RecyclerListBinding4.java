/*
 * Declares a binding that stores a RecyclerView and three included-layout bindings passed in by a
 * subclass, and leaves setViewModel() to that subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields are final, so the subclass must supply every reference through the constructor, in this
 * parameter order.
 */
public abstract class RecyclerListBinding4 extends BaseDataBinding {        @NonNull
        public final com.renvalio.compare.databinding.LottieViewBinding headerBinding;        @NonNull
        public final com.renvalio.compare.databinding.ErrorPageLayoutBinding sideBinding;        @NonNull
        public final com.renvalio.compare.databinding.HeaderBinding emptyStateBinding;        @NonNull
        public final RecyclerView recyclerView;    public RecyclerListBinding4(Object bindingComponent, View root
        , @NonNull com.renvalio.compare.databinding.LottieViewBinding headerBinding
        , @NonNull com.renvalio.compare.databinding.ErrorPageLayoutBinding sideBinding
        , @NonNull com.renvalio.compare.databinding.HeaderBinding emptyStateBinding
        , @NonNull RecyclerView recyclerView
        ) {
        super(bindingComponent, root, 3);
        this.headerBinding = headerBinding;
        this.sideBinding = sideBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Takes no arguments; the subclass decides what it binds.
     */
    public abstract void setViewModel();
}
