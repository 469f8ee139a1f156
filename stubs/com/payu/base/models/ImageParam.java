/* Stand-in for the payment gateway SDK's image request (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class ImageParam {
    public final Object paymentOption;
    public final boolean isDefault;
    public final int defaultDrawable;

    public ImageParam(Object paymentOption, boolean isDefault, int defaultDrawable) {
        this.paymentOption = paymentOption;
        this.isDefault = isDefault;
        this.defaultDrawable = defaultDrawable;
    }
}
