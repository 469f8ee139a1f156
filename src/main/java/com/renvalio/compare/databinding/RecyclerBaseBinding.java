/*
 * Abstract base that keeps a single RecyclerView, handed in by the subclass constructor, as the
 * final listView field.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends BaseDataBinding {

    public final RecyclerView listView;
    public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView listView) {
        super(_bindingComponent, _root, 0);
        this.listView = listView;
    }
}
