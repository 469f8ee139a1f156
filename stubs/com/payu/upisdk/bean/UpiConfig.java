/* Stand-in for the payment gateway SDK's UPI payment settings (billing SDK, not served): the members its callers use. */
package com.payu.upisdk.bean;

public class UpiConfig {
    private String paymentType;

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
