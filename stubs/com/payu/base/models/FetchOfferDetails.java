/* Stand-in for the payment gateway SDK's offer list reply (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

import java.util.ArrayList;

public class FetchOfferDetails {
    public ArrayList<OfferInfo> payuOfferArrayList;
    public ArrayList<OfferInfo> payuRewardOfferArrayList;
    public ArrayList<OfferInfo> payuSkuOfferList;
}
