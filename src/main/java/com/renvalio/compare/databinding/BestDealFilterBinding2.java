/*
 * Abstract binding for one best-deal filter item. It keeps the layout, icon and title views that a
 * subclass passes in. It also exposes the filter and view model fields, which subclasses fill
 * through the two abstract setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.network.model.bestdeal.BestDealFilter;

public abstract class BestDealFilterBinding2 extends BaseDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ConstraintLayout filterLayout;
    public final ImageView iconView;

    /**
     * Both fields are public and are written only through the subclass setters; no code here reads
     * them.
     */
    public BestDealFilter filter;
    public BestDealViewModel mViewModel;
    public final TextView titleView;

    /**
     * The constructor takes the layout, the icon and then the title view, and each one goes to its
     * own final field.
     */
    public BestDealFilterBinding2(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.filterLayout = constraintLayout;
        this.iconView = imageView;
        this.titleView = textView;
    }

    public abstract void setViewModel(BestDealViewModel bestDealViewModel);

    public abstract void setFilter(BestDealFilter bestDealFilter);
}
