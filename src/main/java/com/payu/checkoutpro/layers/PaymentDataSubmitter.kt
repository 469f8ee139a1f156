/*
 * Takes a device id, stores it in InternalConfig, and then has the api layer run a
 * PaymentSubmitRequest. That request combines the id, the held credentials, the layer's current
 * params and the callback, which is passed along inside it.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.InternalConfig
import com.payu.checkoutpro.models.PaymentSubmitRequest

internal class PaymentDataSubmitter(
    private val merchantKey: String,
    private val userToken: String,
    private val txnSalt: String,
    private val hashKey: String,
    private val apiLayer: PayUbizApiLayer,
    private val callback: (PaymentSubmitRequest) -> Unit
) : (String?) -> Unit {
    override fun invoke(deviceId: String?) {
        InternalConfig.deviceId = deviceId
        // A null id is stored as null but sent in the request as an empty string.
        apiLayer.executeRequest(
            PaymentSubmitRequest(
                deviceId.orEmpty(),
                merchantKey,
                userToken,
                txnSalt,
                hashKey,
                apiLayer.payuBizparams,
                apiLayer.payUPaymentParams,
                callback
            )
        )
    }
}
