/* Stand-in for the payment gateway SDK's beneficiary verification modes (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public enum PayUBeneficiaryVerificationMode {
    NET_BANKING, DEBIT_CARD, AADHAAR
}
