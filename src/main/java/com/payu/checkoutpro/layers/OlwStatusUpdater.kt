/*
 * Copies fields of a p0 response onto the held OlwPaymentOption, records whether the status was
 * fetched, and then always passes that option, possibly null, to the callback.
 */
package com.payu.checkoutpro.layers

import com.payu.base.models.OlwPaymentOption
import com.payu.india.Model.p0

internal class OlwStatusUpdater(
    private val olwOption: OlwPaymentOption?,
    private val callback: (OlwPaymentOption?) -> Unit
) : (p0?) -> Unit {
    override fun invoke(response: p0?) {
        val vpaInfo = response?.J
        val flagSettings = vpaInfo?.e
        // Missing values fall back to false or an empty balance, so a null response resets these
        // fields.
        olwOption?.setMPinSet(flagSettings?.a ?: false)
        olwOption?.setCustomerRegistered(flagSettings?.b ?: false)
        olwOption?.setBalance(vpaInfo?.b.orEmpty())
        // Missing flags mean the status could not be fetched
        if (flagSettings != null) {
            olwOption?.setFetchedStatus(1)
        } else {
            olwOption?.setFetchedStatus(0)
            olwOption?.setErrorMessage(vpaInfo?.d)
        }
        callback(olwOption)
    }
}
