/* Stand-in for the payment gateway SDK's closed-loop wallet option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class OlwPaymentOption extends PaymentOption {
    public String balance = "";
    public String topUpAmount;
    public int fetchedStatus;
    public boolean customerRegistered;
    public boolean isMPinSet;
    public String errorMessage;
    public String mPin;
    public String otp;
    public String token;
}
