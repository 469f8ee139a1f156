/*
 * On a click in a NetBankingFragment, hands the chosen payment option to the view model's
 * showSecurityInfo. Before that, INTENT options get a UPI analytics user agent, and saved cards
 * turn off isSavedCardAllowed.
 */
package com.payu.ui.view.fragments

import android.view.View

import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.ui.model.utils.Utils

class PaymentOptionClickListener2(
    @JvmField val activity: NetBankingFragment,
    @JvmField val paymentType: String,
    @JvmField val paymentOption: PaymentOption
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.run {
            // Without an attached context, the click does nothing.
            activity.context?.run {
                if (paymentType == "INTENT") {
                    paymentOption.userAgent = Utils.getUpiAnalyticsString(this)
                }

                paymentViewModel?.apply {
                    if(paymentOption is SavedCardOption) {
                        isSavedCardAllowed = false
                    }
                    showSecurityInfo(paymentOption)
                }
            }
        }
    }
}
