/*
 * Abstract holder for an EasyNav item showing a Lottie animation view and a title view. The view
 * references are final and set once in the constructor. easyNav and viewModel are mutable fields
 * paired with the two abstract setters declared here.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EasyNavBinding3 extends BaseDataBinding {
    public static final int NONE = 0;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView titleView;
    public com.renvalio.compare.network.model.home.CHEGEasyNav easyNav;
    public com.renvalio.compare.BindingViewModel viewModel;

    public EasyNavBinding3(Object _bindingComponent, View _root
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        this.titleView = titleView;
    }
    public abstract void setViewModel(com.renvalio.compare.BindingViewModel viewModel);
    public abstract void setEasyNav(com.renvalio.compare.network.model.home.CHEGEasyNav easyNav);
}
