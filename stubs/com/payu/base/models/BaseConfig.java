/* Stand-in for the payment gateway SDK's checkout display settings (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class BaseConfig {
    private String primaryColor;
    private boolean showExitConfirmationOnCheckoutScreen = true;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public boolean getShowExitConfirmationOnCheckoutScreen() {
        return showExitConfirmationOnCheckoutScreen;
    }
}
