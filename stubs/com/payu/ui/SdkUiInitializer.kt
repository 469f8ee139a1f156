/* Stand-in for the payment gateway SDK's UI registry (billing SDK, not served): the API layer and merchant listener of the open checkout. */
package com.payu.ui

import com.payu.base.models.BaseApiLayer
import com.payu.ui.model.listeners.PayUCheckoutProListener

object SdkUiInitializer {
    @JvmField
    var apiLayer: BaseApiLayer? = null

    @JvmField
    var checkoutProListener: PayUCheckoutProListener? = null

    fun getApiLayer(): BaseApiLayer? = apiLayer
}
