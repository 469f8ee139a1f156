/* Stand-in for the payment gateway SDK's checkout settings (billing SDK, not served): what the merchant sets before opening the checkout. */
package com.payu.checkoutpro.models;

import com.payu.base.models.BaseConfig;
import com.payu.base.models.CustomNote;
import com.payu.base.models.PaymentMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds checkout settings as plain fields; each setter stores its value unchecked, and only the
 * payment modes order and enforced payment list can be read back.
 */
public class PayUCheckoutProConfig extends BaseConfig {
    private String merchantName;
    private int merchantLogo;
    private boolean autoApprove;
    private long merchantResponseTimeout = 10000;
    private ArrayList<PaymentMode> paymentModesOrder;
    private ArrayList<HashMap<String, String>> enforcePaymentList;
    private ArrayList<CustomNote> customNoteDetails;

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantLogo(int merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setAutoApprove(boolean autoApprove) {
        this.autoApprove = autoApprove;
    }

    public void setMerchantResponseTimeout(long merchantResponseTimeout) {
        this.merchantResponseTimeout = merchantResponseTimeout;
    }

    public ArrayList<PaymentMode> getPaymentModesOrder() {
        return paymentModesOrder;
    }

    public void setPaymentModesOrder(ArrayList<PaymentMode> paymentModesOrder) {
        this.paymentModesOrder = paymentModesOrder;
    }

    public ArrayList<HashMap<String, String>> getEnforcePaymentList() {
        return enforcePaymentList;
    }

    public void setEnforcePaymentList(ArrayList<HashMap<String, String>> enforcePaymentList) {
        this.enforcePaymentList = enforcePaymentList;
    }

    public void setCustomNoteDetails(ArrayList<CustomNote> customNoteDetails) {
        this.customNoteDetails = customNoteDetails;
    }
}
