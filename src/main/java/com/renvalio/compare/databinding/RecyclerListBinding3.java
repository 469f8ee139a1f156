package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerListBinding3(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses implement this. Nothing in this class calls it.
     */
    public abstract void onBindingReady();
}
