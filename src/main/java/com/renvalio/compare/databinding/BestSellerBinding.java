/*
 * Declares an abstract holder for a best-seller row. It keeps two text views fixed at
 * construction, plus public fields for a best-seller model and a click handler; the two abstract
 * setters are left to subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.search.CHEGBestSeller;

public abstract class BestSellerBinding extends BaseDataBinding {
    /** Read by the adapter that inflates this binding; it has no other use. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Blank final, given its value of 0 once in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public CHEGBestSeller bestSeller;

    public com.renvalio.compare.TrendingCategoryHandler clickHandler;

    public final TextView titleText;

    public final TextView productNameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BestSellerBinding(final View root
        , final TextView titleText
        , final TextView priceText
        , final Object dataBindingComponent
    ) {
        super(dataBindingComponent, root, 0);
        this.titleText = titleText;
        // The constructor's third view argument, named priceText, is the one kept here.
        this.productNameText = priceText;

    }


    public abstract void setBestSeller(final CHEGBestSeller bestSeller);

    public abstract void setListener(final com.renvalio.compare.TrendingCategoryHandler clickHandler);

}
