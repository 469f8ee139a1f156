/* Stand-in for the payment gateway SDK's quick options (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

import java.util.ArrayList;

public class QuickOptionsModel {
    private ArrayList<PaymentMode> quickOptionsList;

    public ArrayList<PaymentMode> getQuickOptionsList() {
        return quickOptionsList;
    }

    public void setQuickOptionsList(ArrayList<PaymentMode> quickOptionsList) {
        this.quickOptionsList = quickOptionsList;
    }

    private ArrayList<PaymentMode> recommendedOptionsList;

    public ArrayList<PaymentMode> getRecommendedOptionsList() {
        return recommendedOptionsList;
    }
}
