/* Stand-in for the payment gateway SDK's OTP assist style ids (billing SDK, not served): the members its callers use. */
package com.payu.otpassist;

public final class m {
    public static final int PayU_Otp_Assist_Opaque_Screen = com.zenneto.nammametro.R.style.PayU_Otp_Assist_Opaque_Screen;
}
