/* Stand-in for the payment gateway SDK's payment parameter helper (billing SDK, not served): the members its callers use. */
package com.payu.paymentparamhelper;

public class c {
    private String userToken;
    private String offerKey;
    private String skuCartDetails;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }

    public String getSkuCartDetails() {
        return skuCartDetails;
    }

    public void setSkuCartDetails(String skuCartDetails) {
        this.skuCartDetails = skuCartDetails;
    }

    private String deviceDetails;

    public String getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
