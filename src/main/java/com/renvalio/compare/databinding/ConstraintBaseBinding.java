/*
 * Abstract base that holds a constraint root, an included error page binding, an included header
 * binding and two lists, all handed in by a subclass once it has mapped its layout. The fields are
 * final, so each view is fixed at construction, and subclasses must supply the no-argument
 * setViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintBaseBinding extends BaseDataBinding {

    public final ConstraintLayout rootLayout;
    public final ErrorPageLayoutBinding headerView;
    public final HeaderBinding footerView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public ConstraintBaseBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, ErrorPageLayoutBinding headerView, HeaderBinding footerView,
        RecyclerView firstList, RecyclerView secondList) {
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public abstract void setViewModel();
}
