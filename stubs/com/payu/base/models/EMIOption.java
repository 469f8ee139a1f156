/* Stand-in for the payment gateway SDK's EMI option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class EMIOption extends PaymentOption {
}
