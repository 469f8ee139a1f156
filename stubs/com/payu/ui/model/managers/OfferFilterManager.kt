/* Stand-in for the payment gateway SDK's offer filter (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.managers

import java.util.Stack

object OfferFilterManager {
    private val paymentStack = Stack<Any>()

    fun getPaymentStack(): Stack<Any> = paymentStack

    @JvmName("handleOfferListForEMITenures\$one_payu_ui_sdk_android_release")
    fun handleOfferListForEMITenures(emiList: ArrayList<*>?, viewModel: Any?) {
    }
}
