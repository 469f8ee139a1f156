/* Stand-in for the payment gateway SDK's payment state model (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class PaymentModel {
    private PaymentOption paymentOption;
    private PaymentFlowState paymentFlowState;

    public PaymentModel(PaymentOption paymentOption, PaymentFlowState paymentFlowState) {
        this.paymentOption = paymentOption;
        this.paymentFlowState = paymentFlowState;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public PaymentFlowState getPaymentFlowState() {
        return paymentFlowState;
    }
}
