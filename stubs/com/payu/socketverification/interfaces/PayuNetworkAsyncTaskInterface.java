/* Stand-in for the payment gateway SDK's network task callback (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.interfaces;

public interface PayuNetworkAsyncTaskInterface {
    void onPayuNetworkAsyncTaskResponse(String data, String tag);
}
