/* Stand-in for the payment gateway SDK's payment parameter helper (billing SDK, not served): the members its callers use. */
package com.payu.paymentparamhelper;

public class c {
    private String userToken;
    private String offerKey;
    private String skuCartDetails;

    public String getUserToken() {
        return userToken;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public String getSkuCartDetails() {
        return skuCartDetails;
    }

    private String deviceDetails;

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
