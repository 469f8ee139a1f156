/*
 * Abstract holder for a list page. The constructor stores final references to a title text view, a
 * second text view, a recycler list and a linear container layout, passing 0 as the base class's
 * third argument.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends BaseDataBinding {
    public final android.widget.TextView titleView;
    /**
     * Holds the view passed in as the constructor's subtitleView argument.
     */
    public final android.widget.TextView logoImage;
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    public final android.widget.LinearLayout container;

    public ListPageBinding(Object _bindingComponent, View _root
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout container
        ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.logoImage = subtitleView;
        this.primaryList = list;
        this.container = container;
    }
}
