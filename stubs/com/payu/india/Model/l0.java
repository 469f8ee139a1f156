/* Stand-in for the payment gateway SDK's API call (billing SDK, not served): the members its callers use. */
package com.payu.india.Model;

public class l0 {
    public String postData;

    public void d(String postData) {
        this.postData = postData;
    }
}
