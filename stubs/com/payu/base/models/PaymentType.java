/* Stand-in for the payment gateway SDK's payment type enum (billing SDK, not served): the kinds of payment the checkout offers. */
package com.payu.base.models;

public enum PaymentType {
    CARD, NB, UPI, UPI_INTENT, WALLET, EMI, BNPL, SODEXO, CLOSED_LOOP_WALLET, OPEN_LOOP_WALLET
}
