/* Stand-in for the payment gateway SDK's GPay session settings (billing SDK, not served): the members its callers use. */
package com.payu.gpay.utils;

import android.view.View;
import com.payu.gpay.callbacks.PayUGPayCallback;

public enum GPayConfig {
    SINGLETON;

    private String webServiceUrl;
    private String postUrl;
    private PayUGPayCallback payUGPayCallback;
    private View payUCustomDialogView;

    public void setWebServiceUrl(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public PayUGPayCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }

    public View getPayUCustomDialogView() {
        return payUCustomDialogView;
    }
}
