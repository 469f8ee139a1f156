/* Stand-in for the payment gateway SDK's payment states (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public enum PaymentState {
}
