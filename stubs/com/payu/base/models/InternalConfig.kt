/* Stand-in for the payment gateway SDK's checkout session state (billing SDK, not served): the members its callers use. */
package com.payu.base.models

object InternalConfig {
    var selectedOfferInfo: SelectedOfferInfo? = null
    var userSelectedOfferInfo: Any? = null
    var appliedCouponOfferKey: String? = null
    val isEnforced: Boolean = false
    val isQuickPayEnabled: Boolean = false
    val isQuickPayBottomSheetEnabled: Boolean = false
    var deviceId: String? = null
    private var removeOfferIfNeeded: Boolean = false

    fun setRemoveOfferIfNeeded(remove: Boolean) {
        removeOfferIfNeeded = remove
    }
}
