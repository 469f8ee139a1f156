/*
 * Abstract holder for a discount-filter view. It keeps final references to a container layout and
 * a title view, plus mutable discountFilter and viewModel fields that pair with the two abstract
 * setters. The constructor passes 0 as the base class's third argument and only stores the view
 * references.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DiscountFilterBinding3 extends BaseDataBinding {
    public static final int NONE = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView titleView;
    public com.renvalio.compare.network.model.offers.CHEGDiscountFilter discountFilter;
    public com.renvalio.compare.BindingViewModel viewModel;

    public DiscountFilterBinding3(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleView = titleView;
    }
    public abstract void setViewModel(com.renvalio.compare.BindingViewModel viewModel);
    public abstract void setDiscountFilter(com.renvalio.compare.network.model.offers.CHEGDiscountFilter discountFilter);
}
