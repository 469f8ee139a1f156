/* Stand-in for the payment gateway SDK's checkout display settings (billing SDK, not served): the members its callers use. */
package com.payu.base.models;

public class BaseConfig {
    private String primaryColor;
    private String baseTextColor;
    private boolean isProtectedScreen;
    private boolean showExitConfirmationOnCheckoutScreen = true;

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getBaseTextColor() {
        return baseTextColor;
    }

    public void setBaseTextColor(String baseTextColor) {
        this.baseTextColor = baseTextColor;
    }

    public boolean isProtectedScreen() {
        return isProtectedScreen;
    }

    public void setProtectedScreen(boolean protectedScreen) {
        isProtectedScreen = protectedScreen;
    }

    public boolean getShowExitConfirmationOnCheckoutScreen() {
        return showExitConfirmationOnCheckoutScreen;
    }

    public void setShowExitConfirmationOnCheckoutScreen(boolean show) {
        showExitConfirmationOnCheckoutScreen = show;
    }
}
