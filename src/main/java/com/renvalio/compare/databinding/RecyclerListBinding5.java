/*
 * Abstract binding that keeps a HeaderBinding as its toolbar and a RecyclerView, both passed in by
 * a subclass. It leaves resetBinding() for the subclass to implement.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding5 extends BaseDataBinding {

    public final HeaderBinding toolbar;

    public final RecyclerView recyclerView;

    public RecyclerListBinding5(Object _bindingComponent, View _root, HeaderBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void resetBinding();
}
