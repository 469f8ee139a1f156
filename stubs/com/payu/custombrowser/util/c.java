/* Stand-in for the payment gateway SDK's browser network task (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser.util;

public class c extends g {
    public Listener h;
    public Object i;

    /** Receives the task's response. */
    public interface Listener {
        void onCustomBrowserAsyncTaskResponse(String response, Object tag);
    }
}
