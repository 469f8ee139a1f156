/* Stand-in for the payment gateway SDK's UPI option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class UPIOption extends PaymentOption {
}
