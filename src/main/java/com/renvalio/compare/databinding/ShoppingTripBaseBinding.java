/*
 * Abstract base for a shopping trip row. It holds a details layout, a brand image, an icon and six
 * text views, plus the mutable mCallback and mShoppingTrip fields, which subclasses set through
 * the two abstract setters. The constructor assigns each view argument to a field by position.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip;

public abstract class ShoppingTripBaseBinding extends BaseDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public TrendingCategoryHandler mCallback;
    public CHEGShoppingTrip mShoppingTrip;
    public final ConstraintLayout detailsView;
    public final AppCompatImageView brandDetailsView;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView createdDateText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView expiryDateText;
    public ShoppingTripBaseBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, AppCompatImageView iconView, ImageView arrowView,
        TextView titleView, TextView subtitleView, TextView priceView, TextView discountView,
        TextView expiryView, TextView footerView) {
        super(_bindingComponent, _root, 0);
        // Fields are filled by argument position only. For example, the fourth view argument
        // becomes subtitleText and the eighth becomes titleText, so callers must pass views in
        // this order whatever the parameter names say.
        this.detailsView = rootLayout;
        this.brandDetailsView = iconView;
        this.iconImage = arrowView;
        this.subtitleText = titleView;
        this.amountText = subtitleView;
        this.createdDateText = priceView;
        this.statusText = discountView;
        this.titleText = expiryView;
        this.expiryDateText = footerView;
    }

    public abstract void setCallback(TrendingCategoryHandler Callback);

    public abstract void setShoppingTrip(CHEGShoppingTrip shoppingTrip);
}
