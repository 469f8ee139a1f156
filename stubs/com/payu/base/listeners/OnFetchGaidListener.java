/* Stand-in for the payment gateway SDK's advertising id callback (billing SDK, not served): the members its callers use. */
package com.payu.base.listeners;

public interface OnFetchGaidListener {
    void onFetchGaidResponse(String gaid);
}
