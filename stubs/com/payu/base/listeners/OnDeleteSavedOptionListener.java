/* Stand-in for the payment gateway SDK's saved option delete callback (billing SDK, not served): the members its callers use. */
package com.payu.base.listeners;

import com.payu.base.models.PaymentOption;

public interface OnDeleteSavedOptionListener {
    void onDeleteSavedOption(boolean deleted, PaymentOption paymentOption);
}
