/* Stand-in for the payment gateway SDK's device analytics sink (billing SDK, not served): the members its callers use. */
package com.payu.payuanalytics.analytics.model;

public class PayUDeviceAnalytics extends BaseAnalytics {
}
