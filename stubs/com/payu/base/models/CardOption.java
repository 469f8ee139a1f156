/* Stand-in for the payment gateway SDK's card option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class CardOption extends PaymentOption {
    public String cvv;

    public String bankCode;
}
