/* Stand-in for the payment gateway SDK's payment mode (billing SDK, not served): a payment type with its options. */
package com.payu.base.models;

import java.util.ArrayList;

public class PaymentMode {
    private PaymentType type;
    private ArrayList<PaymentOption> optionDetail;

    public PaymentMode() {
    }

    public PaymentMode(PaymentType type) {
        this.type = type;
    }

    public PaymentMode(PaymentType type, ArrayList<PaymentOption> optionDetail) {
        this.type = type;
        this.optionDetail = optionDetail;
    }

    public PaymentType getType() {
        return type;
    }

    public ArrayList<PaymentOption> getOptionDetail() {
        return optionDetail;
    }

    public void setOptionDetail(ArrayList<PaymentOption> optionDetail) {
        this.optionDetail = optionDetail;
    }
}
