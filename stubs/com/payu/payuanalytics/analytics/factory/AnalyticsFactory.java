/* Stand-in for the payment gateway SDK's analytics factory (billing SDK, not served): the members its callers use. */
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;
import com.payu.payuanalytics.analytics.model.AnalyticsConfig;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

public class AnalyticsFactory {
    private final Context context;
    private final AnalyticsConfig config;

    public AnalyticsFactory(Context context) {
        this(context, new AnalyticsConfig());
    }

    public AnalyticsFactory(Context context, AnalyticsConfig config) {
        this.context = context;
        this.config = config;
    }

    public BaseAnalytics getAnalyticsClass(AnalyticsType type) {
        return type == AnalyticsType.PAYU_DEVICE_ANALYTICS ? new PayUDeviceAnalytics() : new PayUAnalytics();
    }
}
