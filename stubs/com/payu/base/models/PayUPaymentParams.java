/* Stand-in for the payment gateway SDK's payment parameters (billing SDK, not served): what the merchant sends for one payment, made by its Builder. */
package com.payu.base.models;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one payment's request values, filled only through Builder. Builder has no setter for the
 * SI parameters, wealth products, additional charges, percentage charges or split details, so
 * those getters always return null. Phone, surl, furl and isProduction can be set but have no
 * getter here.
 */
public class PayUPaymentParams {
    private String amount;
    private Boolean isProduction;
    private String productInfo;
    private String key;
    private String phone;
    private String transactionId;
    private String firstName;
    private String email;
    private String surl;
    private String furl;
    private String userCredential;
    private HashMap<String, Object> additionalParams;
    private PayUSIParams payUSIParams;
    private ArrayList<PayUWealthProducts> payUWealthProducts;
    private String additionalCharges;
    private String percentageAdditionalCharges;
    private String splitPaymentDetails;

    public String getAmount() {
        return amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getKey() {
        return key;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getUserCredential() {
        return userCredential;
    }

    public HashMap<String, Object> getAdditionalParams() {
        return additionalParams;
    }

    public PayUSIParams getPayUSIParams() {
        return payUSIParams;
    }

    public ArrayList<PayUWealthProducts> getPayUWealthProducts() {
        return payUWealthProducts;
    }

    public String getAdditionalCharges() {
        return additionalCharges;
    }

    public String getPercentageAdditionalCharges() {
        return percentageAdditionalCharges;
    }

    public String getSplitPaymentDetails() {
        return splitPaymentDetails;
    }

    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setAmount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder setIsProduction(boolean isProduction) {
            params.isProduction = isProduction;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            params.productInfo = productInfo;
            return this;
        }

        public Builder setKey(String key) {
            params.key = key;
            return this;
        }

        public Builder setPhone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            params.transactionId = transactionId;
            return this;
        }

        public Builder setFirstName(String firstName) {
            params.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            params.email = email;
            return this;
        }

        public Builder setSurl(String surl) {
            params.surl = surl;
            return this;
        }

        public Builder setFurl(String furl) {
            params.furl = furl;
            return this;
        }

        public Builder setUserCredential(String userCredential) {
            params.userCredential = userCredential;
            return this;
        }

        public Builder setAdditionalParams(HashMap<String, Object> additionalParams) {
            params.additionalParams = additionalParams;
            return this;
        }

        /**
         * Returns the same instance every time, so setter calls made after build() still change an
         * object already handed out.
         */
        public PayUPaymentParams build() {
            return params;
        }
    }
}
