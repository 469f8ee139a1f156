package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip;

/**
 * Base for a shopping trip row with nine view references and public mCallback and mShoppingTrip
 * fields alongside their abstract setters.
 */
public abstract class ShoppingTripBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public TrendingCategoryHandler mCallback;
    public CHEGShoppingTrip mShoppingTrip;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final ImageView arrowView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView expiryView;
    public final TextView footerView;
    public ShoppingTripBaseBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, AppCompatImageView iconView, ImageView arrowView,
        TextView titleView, TextView subtitleView, TextView priceView, TextView discountView,
        TextView expiryView, TextView footerView) {
        // Passes 0 to ViewDataBinding, like the other simple bases.
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.expiryView = expiryView;
        this.footerView = footerView;
    }

    public abstract void setCallback(TrendingCategoryHandler Callback);

    public abstract void setShoppingTrip(CHEGShoppingTrip shoppingTrip);
}
