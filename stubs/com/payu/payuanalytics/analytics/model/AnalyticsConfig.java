/* Stand-in for the payment gateway SDK's analytics settings (billing SDK, not served): the members its callers use. */
package com.payu.payuanalytics.analytics.model;

public class AnalyticsConfig {
    private String initiatorIdentifier;

    public void setInitiatorIdentifier(String initiatorIdentifier) {
        this.initiatorIdentifier = initiatorIdentifier;
    }
}
