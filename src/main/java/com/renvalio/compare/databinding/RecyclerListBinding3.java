/*
 * Abstract holder for a layout with one RecyclerView, stored as discountList; subclasses must
 * implement onBindingReady.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends BaseDataBinding {
    public final RecyclerView discountList;

    public RecyclerListBinding3(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.discountList = recyclerView;
    }

    public abstract void onBindingReady();
}
