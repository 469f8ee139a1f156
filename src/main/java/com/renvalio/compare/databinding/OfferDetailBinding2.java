/*
 * Holds, as final fields, the views of an offer detail screen, all received once through a single
 * constructor. These include an included LottieViewBinding header, several plain and shapeable
 * images, Material text views, an action button, a scroll view and three constraint layouts. The
 * class is abstract and has no binding logic of its own. It only passes the binding component, the
 * root and the value 1 up to BaseDataBinding.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OfferDetailBinding2 extends BaseDataBinding {

    /**
     * This is the included layout's LottieViewBinding rather than a View. Its child views are
     * reached through that binding.
     */
    public final com.renvalio.compare.databinding.LottieViewBinding headerLayout;
    public final android.widget.ImageView menuIconView;
    public final android.widget.TextView titleView;
    /**
     * One of three ConstraintLayouts, together with contentLayout and footerLayout. Only their
     * positions in the constructor tell them apart.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView logoView;
    public final android.widget.TextView subtitleView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * bannerImageView and productImageView are both ShapeableImageViews, so they too are told
     * apart only by argument position.
     */
    public final com.google.android.material.imageview.ShapeableImageView bannerImageView;
    public final android.widget.ImageView closeIconView;
    /**
     * A NestedScrollView, so this scroll area can take part in nested scrolling with a parent that
     * also scrolls.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * Five MaterialTextViews are passed, split by the product image. Swapping a pair of them still
     * compiles and fills the wrong field.
     */
    public final com.google.android.material.textview.MaterialTextView featureTitleView;
    public final com.google.android.material.textview.MaterialTextView featureTextView;
    public final com.google.android.material.textview.MaterialTextView priceTextView;
    public final com.google.android.material.imageview.ShapeableImageView productImageView;
    public final com.google.android.material.textview.MaterialTextView offerTitleView;
    public final com.google.android.material.textview.MaterialTextView offerSubtitleView;
    public final android.widget.ImageView badgeView;
    public final android.widget.TextView expiryView;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * Each argument is stored exactly as given, with no null checks.
     */
    public OfferDetailBinding2(Object bindingComponent,
                               View root,
                               com.renvalio.compare.databinding.LottieViewBinding headerLayout,
                               android.widget.ImageView menuIconView,
                               android.widget.TextView titleView,
                               androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                               android.widget.ImageView logoView,
                               android.widget.TextView subtitleView,
                               androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                               com.google.android.material.imageview.ShapeableImageView bannerImageView,
                               android.widget.ImageView closeIconView,
                               androidx.core.widget.NestedScrollView scrollView,
                               com.google.android.material.button.MaterialButton actionButton,
                               com.google.android.material.textview.MaterialTextView featureTitleView,
                               com.google.android.material.textview.MaterialTextView featureTextView,
                               com.google.android.material.textview.MaterialTextView priceTextView,
                               com.google.android.material.imageview.ShapeableImageView productImageView,
                               com.google.android.material.textview.MaterialTextView offerTitleView,
                               com.google.android.material.textview.MaterialTextView offerSubtitleView,
                               android.widget.ImageView badgeView,
                               android.widget.TextView expiryView,
                               androidx.constraintlayout.widget.ConstraintLayout footerLayout) {
        // The superclass constructor runs first, as Java requires. The twenty final fields can be
        // assigned only here.
        super(bindingComponent, root, 1);
        this.headerLayout = headerLayout;
        this.menuIconView = menuIconView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.bannerImageView = bannerImageView;
        this.closeIconView = closeIconView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.featureTitleView = featureTitleView;
        this.featureTextView = featureTextView;
        this.priceTextView = priceTextView;
        this.productImageView = productImageView;
        this.offerTitleView = offerTitleView;
        this.offerSubtitleView = offerSubtitleView;
        this.badgeView = badgeView;
        this.expiryView = expiryView;
        this.footerLayout = footerLayout;
    }
}
