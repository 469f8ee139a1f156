/*
 * Holds one layout's views: an animation view, two buttons and a container. The constructor
 * receives them and stores them in final fields. The class is abstract and adds no binding logic.
 * It passes the tag object, the root view and 0 to its base.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class AnimatedButtonsBinding extends BaseDataBinding {
    public final LottieAnimationView animation;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout container;
    public AnimatedButtonsBinding(Object object, View view, LottieAnimationView lottieAnimationView, 
                                              MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout) {
        super(object, view, 0);
        this.animation = lottieAnimationView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.container = constraintLayout;
    }
}
