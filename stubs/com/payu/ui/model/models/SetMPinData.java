/* Stand-in for the payment gateway SDK's wallet PIN setup screen data (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.models;

import com.payu.base.models.MPinAction;
import com.payu.base.models.OlwPaymentOption;

public class SetMPinData {
    public final String title;
    public final Double walletBalance;
    public final String subTitle;
    public final String mobileNumber;
    public final int mPinLength;
    public final int otpLength;
    public final String resendText;
    public final String resendButtonText;
    public final String submitText;
    public final String mPinHint;
    public final MPinAction setMPinAction;
    public final OlwPaymentOption paymentOption;
    public final Object postSuccessNavigation;

    public SetMPinData(String title, Double walletBalance, String subTitle, String mobileNumber, int mPinLength,
                       int otpLength, String resendText, String resendButtonText, String submitText, String mPinHint,
                       MPinAction setMPinAction, OlwPaymentOption paymentOption, Object postSuccessNavigation) {
        this.title = title;
        this.walletBalance = walletBalance;
        this.subTitle = subTitle;
        this.mobileNumber = mobileNumber;
        this.mPinLength = mPinLength;
        this.otpLength = otpLength;
        this.resendText = resendText;
        this.resendButtonText = resendButtonText;
        this.submitText = submitText;
        this.mPinHint = mPinHint;
        this.setMPinAction = setMPinAction;
        this.paymentOption = paymentOption;
        this.postSuccessNavigation = postSuccessNavigation;
    }
}
