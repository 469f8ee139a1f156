/* Stand-in for the payment gateway SDK's API request (billing SDK, not served): the members its callers use. */
package com.payu.india.Model;

public class j {
    public String postData;

    /** The request's post data. */
    public String d() {
        return postData;
    }
}
