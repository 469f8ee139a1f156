package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

import com.google.android.gms.measurement.internal.o7
import com.payu.base.models.InternalConfig
import com.payu.ui.viewmodel.Event

/**
 * An [Observer] of a [NetBankingFragment]: type 0 handles a validated offer,
 * any other type toggles the offer view of the net banking adapter.
 */
class NetBankingOfferObserver(
    @JvmField val activity: NetBankingFragment,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(events: Any?) {
        when (type) {
            0 -> activity.run {
                (events as Event<Boolean>).let { event ->
                    if (event.getContentIfNotHandled() == true && InternalConfig.isPaymentOptionSelected) {
                        validateListener?.onValidateOfferResponse(true)
                        o7(requireContext(), 1).a(paymentViewModel?.selectedOffer)
                    }
                }
            }
            else -> activity.run {
                // Throws if the adapter is not yet set; the value must be a non-null Boolean.
                netBankingAdapter!!.showOfferViewInUPICollect = events as Boolean
            }
        }
    }
}
