/* Stand-in for the payment gateway SDK's standing-instruction parameters (billing SDK, not served): the mandate terms of a recurring payment. */
package com.payu.base.models;

/**
 * Has no constructor arguments or setters, so every getter returns null or false.
 */
public class PayUSIParams {
    /**
     * Both enums have no constants, so billingLimit and billingRule can only ever be null.
     */
    public enum BillingLimit { }

    public enum BillingRule { }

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

    public String getPaymentEndDate() {
        return paymentEndDate;
    }

    public boolean isPreAuthTxn() {
        return isPreAuthTxn;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public String getBillingCurrency() {
        return billingCurrency;
    }

    public String getBillingCycle() {
        return billingCycle;
    }

    public Integer getBillingInterval() {
        return billingInterval;
    }

    public String getRemarks() {
        return remarks;
    }

    public BillingLimit getBillingLimit() {
        return billingLimit;
    }

    public BillingRule getBillingRule() {
        return billingRule;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }
}
