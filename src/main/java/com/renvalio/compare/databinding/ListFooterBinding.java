/*
 * Abstract binding that holds an included ErrorPageLayoutBinding, a RecyclerView and a plain
 * footer View, all final and set in the constructor, which passes 1 rather than 0 as the third
 * superclass argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends BaseDataBinding {

    public final ErrorPageLayoutBinding headerBinding;

    public final RecyclerView recyclerView;

    public final View footerView;

    public ListFooterBinding(Object bindingComponent, View androidRoot, ErrorPageLayoutBinding headerBinding,
            RecyclerView recyclerView, View footerView) {
        super(bindingComponent, androidRoot, 1);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}
