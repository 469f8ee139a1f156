/*
 * Abstract binding that keeps eight views of its layout as final fields set once in the
 * constructor: three TextViews, two ImageViews, two ConstraintLayouts and a RecyclerView. It
 * declares setTerms, so a concrete subclass decides how a StoreGiftCardViewModel is stored and
 * bound.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.StoreGiftCardViewModel;

public abstract class CouponDetailBinding2 extends BaseDataBinding {

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final ImageView logoImage;

    public final RecyclerView itemsList;

    public final ImageView arrowImage;

    public final TextView codeText;

    public final TextView detailText;

    public final ConstraintLayout footerLayout;

    /**
     * Holds the value for setTerms; the abstract setter leaves storing it and requesting a rebind
     * to the subclass.
     */
    public StoreGiftCardViewModel terms;

    public CouponDetailBinding2(Object bindingComponent, View androidRoot, TextView titleText,
            ConstraintLayout rootLayout, ImageView logoImage, RecyclerView itemsList,
            ImageView arrowImage, TextView codeText, TextView detailText,
            ConstraintLayout footerLayout) {
        super(bindingComponent, androidRoot, 0);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.itemsList = itemsList;
        this.arrowImage = arrowImage;
        this.codeText = codeText;
        this.detailText = detailText;
        this.footerLayout = footerLayout;
    }

    public abstract void setTerms(StoreGiftCardViewModel terms);
}
