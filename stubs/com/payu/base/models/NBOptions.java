/* Stand-in for the payment gateway SDK's net banking option (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class NBOptions extends PaymentOption {
    public BeneficiaryDetails beneficiaryDetails;

    public static class BeneficiaryDetails {
        public String beneficiaryName;
        public String beneficiaryAccountNumber;
        public String beneficiaryIfsc;
        public String beneficiaryAccountType;
        public PayUBeneficiaryVerificationMode verificationMode;
    }
}
