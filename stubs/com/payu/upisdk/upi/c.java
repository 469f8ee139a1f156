/* Stand-in for the payment gateway SDK's UPI payment task (billing SDK, not served): the members its callers use. */
package com.payu.upisdk.upi;

import android.app.Activity;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.WebViewListener;

public class c {
    public Activity a_4;
    /** The gateway's reply. */
    public String c;
    /** Whether the payment succeeded. */
    public boolean e;
    /** The merchant's reply. */
    public String f;
    public UpiConfig g = new UpiConfig();
    public WebViewListener h;
}
