/* Stand-in for the payment gateway SDK's analytics kinds (billing SDK, not served): the members its callers use. */
package com.payu.payuanalytics.analytics.model;

public enum AnalyticsType {
    PAYU_ANALYTICS, PAYU_DEVICE_ANALYTICS
}
