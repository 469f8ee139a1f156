/*
 * Abstract holder for a scratch card screen. The constructor stores final references to a shaped
 * image, a Lottie animation view, title, subtitle and footer text views, top and bottom container
 * layouts, a CHEGScratchView and a close button. It passes 0 as the base class's third argument
 * and declares no data variables or setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScratchCardBinding2 extends BaseDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView image;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView titleView;
    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    /**
     * The scratch view from the rewards package is kept like the other views, with no binding
     * logic here.
     */
    public final com.renvalio.compare.rewards.CHEGScratchView scratchView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView footerView;
    public final android.widget.ImageView closeButton;

    public ScratchCardBinding2(Object _bindingComponent, View _root
        , com.google.android.material.imageview.ShapeableImageView image
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout topContainer
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , com.renvalio.compare.rewards.CHEGScratchView scratchView
        , android.widget.TextView subtitleView
        , android.widget.TextView footerView
        , android.widget.ImageView closeButton
        ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.animationView = animationView;
        this.titleView = titleView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.scratchView = scratchView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.closeButton = closeButton;
    }
}
