/*
 * Abstract binding for a coupon layout. It fixes four view references at construction and declares
 * setCoupon, which a concrete subclass implements to store the click action and schedule a rebind.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.CouponAdapter;

public abstract class CouponBinding extends BaseDataBinding {

    public static final int ZERO;

    public final TextView couponTitle;

    public final ConstraintLayout couponLayout;

    public final TextView couponCode;

    public final TextView instructionsText;

    /**
     * Filled by setCoupon; CouponCopyBinding reads it only when a tap arrives, and it is null
     * until set.
     */
    public CouponAdapter.CouponClickAction coupon;

    static {
        ZERO = 0;
    }

    public CouponBinding(Object bindingComponent, View androidRoot, TextView couponTitle,
            ConstraintLayout couponLayout, TextView couponCode,
            TextView instructionsText) {
        super(bindingComponent, androidRoot, 0);
        this.couponTitle = couponTitle;
        this.couponLayout = couponLayout;
        this.couponCode = couponCode;
        this.instructionsText = instructionsText;
    }

    public abstract void setCoupon(CouponAdapter.CouponClickAction coupon);
}
