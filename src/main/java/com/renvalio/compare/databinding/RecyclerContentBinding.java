/*
 * Abstract binding that keeps a single RecyclerView supplied by a subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends BaseDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerContentBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Each subclass must implement this. Nothing here calls it.
     */
    public abstract void refreshBindings();
}
