/* Stand-in for the payment gateway SDK's wallet PIN entry screen data (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.models;

import com.payu.base.models.OlwPaymentOption;

public class EnterMPinData {
    public OlwPaymentOption paymentOption = new OlwPaymentOption();
    public boolean showTopUpAmountConfirmation;
    public boolean showInsufficientTag;
    public boolean showSecondaryButton;
    public double currentBalance;
    public double topUpAmountNeeded;
}
