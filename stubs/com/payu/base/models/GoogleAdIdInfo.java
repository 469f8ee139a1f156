/* Stand-in for the payment gateway SDK's advertising id reply (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAdIdInfo {
    public final AdvertisingIdClient.Info info;
    public final boolean isSuccess;
    public final String errorMessage;

    public GoogleAdIdInfo(AdvertisingIdClient.Info info, boolean isSuccess, String errorMessage) {
        this.info = info;
        this.isSuccess = isSuccess;
        this.errorMessage = errorMessage;
    }
}
