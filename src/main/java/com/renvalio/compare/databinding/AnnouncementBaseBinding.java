/*
 * Abstract binding base that holds two views of an announcement layout, a Lottie animation view
 * and a shapeable image view, as public final fields that subclasses and callers use directly.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AnnouncementBaseBinding extends BaseDataBinding {

    public final LottieAnimationView animationView;

    public final ShapeableImageView imageView;

    public AnnouncementBaseBinding(Object _bindingComponent, View _root, LottieAnimationView animationView,
            ShapeableImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        this.imageView = imageView;
    }

}
