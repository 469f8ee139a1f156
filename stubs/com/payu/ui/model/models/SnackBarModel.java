/* Stand-in for the payment gateway SDK's snack bar text (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.models;

public class SnackBarModel {
    public final String message;
    public final int icon;

    public SnackBarModel(String message, int icon) {
        this.message = message;
        this.icon = icon;
    }
}
