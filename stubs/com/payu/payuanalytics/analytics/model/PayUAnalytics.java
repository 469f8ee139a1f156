/* Stand-in for the payment gateway SDK's analytics sink (billing SDK, not served): the members its callers use. */
package com.payu.payuanalytics.analytics.model;

public class PayUAnalytics extends BaseAnalytics {
}
