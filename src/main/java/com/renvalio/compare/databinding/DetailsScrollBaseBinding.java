/*
 * Abstract base that holds the views of a scrolling details screen: included loading, error page
 * and header bindings, a title, a footer, a nested scroll container and two lists. A subclass
 * hands all of them in once it has mapped its layout. The fields are final, so they are fixed once
 * constructed, and subclasses must supply the no-argument setViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailsScrollBaseBinding extends BaseDataBinding {

    public final LottieViewBinding loadingLayout;
    public final TextView titleView;
    public final ErrorPageLayoutBinding errorPageLayout;
    public final NestedScrollView scrollView;
    public final HeaderBinding headerView;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TextView footerView;
    public DetailsScrollBaseBinding(Object _bindingComponent, View _root,
        LottieViewBinding loadingLayout, TextView titleView,
        ErrorPageLayoutBinding errorPageLayout, NestedScrollView scrollView,
        HeaderBinding headerView, RecyclerView primaryList, RecyclerView secondaryList,
        TextView footerView) {
        super(_bindingComponent, _root, 3);
        this.loadingLayout = loadingLayout;
        this.titleView = titleView;
        this.errorPageLayout = errorPageLayout;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.footerView = footerView;
    }

    public abstract void setViewModel();
}
