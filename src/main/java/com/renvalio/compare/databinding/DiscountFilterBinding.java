/*
 * Abstract binding for a discount filter row. It keeps a root ConstraintLayout and a title
 * TextView passed in by a subclass, and declares setters for the filter data and its click
 * handler, which the subclass implements.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter;

public abstract class DiscountFilterBinding extends BaseDataBinding {

    /**
     * Public data fields stay null until a setter or a direct write fills them.
     */
    public DiscountClickHandler filterHolder;

    public final ConstraintLayout rootLayout;

    public CHEGDiscountFilter discountFilter;

    public final TextView titleView;

    public DiscountFilterBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setDiscountFilter(CHEGDiscountFilter discountFilter);

    public abstract void setFilterHolder(DiscountClickHandler filterHolder);
}
