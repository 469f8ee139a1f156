/* Stand-in for the payment gateway SDK's checkout session state (billing SDK, not served): the members its callers use. */
package com.payu.base.models

object InternalConfig {
    var selectedOfferInfo: SelectedOfferInfo? = null
    var userSelectedOfferInfo: Any? = null
    var appliedCouponOfferKey: String? = null
    var isPaymentOptionSelected: Boolean = false
    var isOfferEnabled: Boolean = false
    var isEnforced: Boolean = false
    var isQuickPayEnabled: Boolean = false
    var isQuickPayBottomSheetEnabled: Boolean = false
    var isRetryTxn: Boolean = false
    var deviceId: String? = null
    var emiOfferInfo: Any? = null
    var userAccountInfoList: ArrayList<Any>? = null
    private var removeOfferIfNeeded: Boolean = false

    fun setRemoveOfferIfNeeded(remove: Boolean) {
        removeOfferIfNeeded = remove
    }
}
