/* Stand-in for the payment gateway SDK's standing-instruction parameters (billing SDK, not served): the mandate terms of a recurring payment. */
package com.payu.base.models;

public class PayUSIParams {
    public enum BillingLimit { ON, BEFORE, AFTER }

    public enum BillingRule { MAX, EXACT }

    private String paymentStartDate;
    private String paymentEndDate;
    private boolean isPreAuthTxn;
    private String billingAmount;
    private String billingCurrency;
    private String billingCycle;
    private Integer billingInterval;
    private String remarks;
    private BillingLimit billingLimit;
    private BillingRule billingRule;
    private String billingDate;
    private boolean isFreeTrial;

    public String getPaymentStartDate() {
        return paymentStartDate;
    }

    public void setPaymentStartDate(String paymentStartDate) {
        this.paymentStartDate = paymentStartDate;
    }

    public String getPaymentEndDate() {
        return paymentEndDate;
    }

    public void setPaymentEndDate(String paymentEndDate) {
        this.paymentEndDate = paymentEndDate;
    }

    public boolean isPreAuthTxn() {
        return isPreAuthTxn;
    }

    public void setPreAuthTxn(boolean isPreAuthTxn) {
        this.isPreAuthTxn = isPreAuthTxn;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public void setBillingAmount(String billingAmount) {
        this.billingAmount = billingAmount;
    }

    public String getBillingCurrency() {
        return billingCurrency;
    }

    public void setBillingCurrency(String billingCurrency) {
        this.billingCurrency = billingCurrency;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public void setBillingCycle(String billingCycle) {
        this.billingCycle = billingCycle;
    }

    public Integer getBillingInterval() {
        return billingInterval;
    }

    public void setBillingInterval(Integer billingInterval) {
        this.billingInterval = billingInterval;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public BillingLimit getBillingLimit() {
        return billingLimit;
    }

    public void setBillingLimit(BillingLimit billingLimit) {
        this.billingLimit = billingLimit;
    }

    public BillingRule getBillingRule() {
        return billingRule;
    }

    public void setBillingRule(BillingRule billingRule) {
        this.billingRule = billingRule;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public void setFreeTrial(boolean isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }
}
