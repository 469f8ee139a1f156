/* Stand-in for the payment gateway SDK's payment flow state (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class PaymentFlowState {
    private PaymentState paymentState;

    public PaymentState getPaymentState() {
        return paymentState;
    }
}
