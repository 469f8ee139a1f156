/*
 * Abstract binding for a coupon row: it holds the inflated image view and capitalising title view
 * as final fields, plus mutable couponFilter and handler slots whose setters a concrete subclass
 * implements.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.offers.CHEGCouponFilter;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public abstract class CouponItemBinding2 extends BaseDataBinding {
  public static final int NONE;

  public final ImageView couponImage;

  public final CHEGCapitaliseTextview couponTitle;

  public CHEGCouponFilter couponFilter;

  public com.renvalio.compare.ActionHolder handler;

  static {
    NONE = 0;
  }

  public CouponItemBinding2(Object _bindingComponent, View _root,
      ImageView couponImage, CHEGCapitaliseTextview couponTitle) {
    super(_bindingComponent, _root, 0);
    this.couponImage = couponImage;
    this.couponTitle = couponTitle;
  }

  /**
   * Left abstract, so the concrete binding decides how a new filter reaches the two views.
   */
  public abstract void setCouponFilter(CHEGCouponFilter couponFilter);

  public abstract void setHandler(com.renvalio.compare.ActionHolder handler);
}
