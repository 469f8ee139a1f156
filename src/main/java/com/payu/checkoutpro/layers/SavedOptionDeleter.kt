/*
 * Once a device id arrives, has the api layer run a SavedOptionDeleteRequest for the held option,
 * with the layer's current params and the optional listener.
 */
package com.payu.checkoutpro.layers

import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.models.PaymentOption
import com.payu.checkoutpro.models.SavedOptionDeleteRequest

internal class SavedOptionDeleter(
    private val apiLayer: PayUbizApiLayer,
    private val paymentOption: PaymentOption,
    private val deleteListener: OnDeleteSavedOptionListener?
) : (String?) -> Unit {
    override fun invoke(deviceId: String?) {
        // A null device id is sent as an empty string.
        apiLayer.executeRequest(
            SavedOptionDeleteRequest(
                apiLayer.payuBizparams,
                apiLayer.payUPaymentParams,
                deviceId.orEmpty(),
                paymentOption,
                deleteListener
            )
        )
    }
}
