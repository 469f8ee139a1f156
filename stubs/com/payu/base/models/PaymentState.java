/* Stand-in for the payment gateway SDK's payment states (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public enum PaymentState {
    CARD_NUMBER_PAYMENT, CARD_NUMBER_MOBILE_NUMBER_PAYMENT, CARD_MOBILE_PAYMENT, MOBILE_PAN_PAYMENT, CARDNO_TENURE_PAYMENT,
    VpaAndMobileEligibility, VPAEligibility, MobileEligibility
}
