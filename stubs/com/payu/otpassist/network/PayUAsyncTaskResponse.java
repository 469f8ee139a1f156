/* Stand-in for the payment gateway SDK's OTP assist network reply (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.network;

import okhttp3.Headers;

public interface PayUAsyncTaskResponse {
    void onPayUAsyncTaskResponse(String type, String response, Headers headers, int statusCode) throws org.json.JSONException;
}
