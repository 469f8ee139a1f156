/*
 * Abstract binding that exposes a LottieAnimationView and a TextView, fixed at construction, plus
 * two variables, a CHEGEasyNav and a CallbackHolder, whose storing is left to subclasses through
 * the abstract setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.renvalio.compare.CallbackHolder;

public abstract class EasyNavBinding extends BaseDataBinding {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Public and mutable, so it holds whatever was last written to it, and it is null until first
   * assigned.
   */
  public CHEGEasyNav mEasyNav;

  public CallbackHolder mNavItem;

  public final LottieAnimationView animationView;

  public final TextView titleView;

  public EasyNavBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.titleView = titleView;
  }

  public abstract void setNavItem(CallbackHolder navItem);

  public abstract void setEasyNav(CHEGEasyNav easyNav);
}
