/* Stand-in for the payment gateway SDK's custom browser string ids (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser;

/**
 * Each id is the app's own string resource, so these texts come from the app's resources.
 */
public final class s {
    public static final int cb_error = com.zenneto.nammametro.R.string.cb_error;
    public static final int cb_choose = com.zenneto.nammametro.R.string.cb_choose;
    public static final int cb_incorrect_OTP_2 = com.zenneto.nammametro.R.string.cb_incorrect_OTP_2;
    public static final int cb_retry_otp = com.zenneto.nammametro.R.string.cb_retry_otp;
    public static final int cb_enter_pin = com.zenneto.nammametro.R.string.cb_enter_pin;
    public static final int cb_enter_otp = com.zenneto.nammametro.R.string.cb_enter_otp;
    public static final int cb_incorrect_pin = com.zenneto.nammametro.R.string.cb_incorrect_pin;
    public static final int cb_otp = com.zenneto.nammametro.R.string.cb_otp;
    public static final int cb_register_option = com.zenneto.nammametro.R.string.cb_register_option;
    public static final int cb_populate_user_id = com.zenneto.nammametro.R.string.cb_populate_user_id;
}
