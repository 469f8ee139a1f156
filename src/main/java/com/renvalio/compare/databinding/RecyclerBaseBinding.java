package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding a single RecyclerView. It passes 0 to ViewDataBinding.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView listView) {
        super(0, _root, _bindingComponent);
        this.listView = listView;
    }
}
