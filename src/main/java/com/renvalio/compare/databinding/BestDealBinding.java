/*
 * Abstract binding that holds a title text view, a capitalising subtitle view and a filter-type
 * layout, with public fields for a filter type and a click handler that match its two abstract
 * setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public abstract class BestDealBinding extends BaseDataBinding {

    /**
     * Set to 0 in the static block below rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;

    public final TextView titleText;
    public final CHEGCapitaliseTextview subtitleText;
  public CHEGBestDealFilterType filterType;

  public VoucherClickHandler viewModel;
    public final ConstraintLayout filterTypeLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter named root is stored as filterTypeLayout, while the Root view goes to the
     * superclass with 0 as its third argument.
     */
    public BestDealBinding(final Object Component, final View Root, final TextView titleText,
                           final CHEGCapitaliseTextview subtitleText,
                           final ConstraintLayout root) {
        super(Component, Root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.filterTypeLayout = root;
    }

    public abstract void setFilterType(final CHEGBestDealFilterType FilterType);

    public abstract void setViewModel(final VoucherClickHandler ViewModel);
}
