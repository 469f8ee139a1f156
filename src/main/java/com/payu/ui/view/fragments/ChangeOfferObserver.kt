package com.payu.ui.view.fragments

import androidx.lifecycle.Observer

import com.payu.base.models.InternalConfig
import com.payu.ui.viewmodel.Event

/**
 * An [Observer] of a [CheckoutFragment]: type 0 handles clicks on the change offer view,
 * any other type clears the selected payment option.
 */
class ChangeOfferObserver(
    @JvmField val fragment: CheckoutFragment,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        when (type) {
            0 -> fragment.run {
                (event as Event<Boolean>).let {
                    // A null result skips the call. False is still passed to showChangeOfferView.
                    val isClicked = it.getContentIfNotHandled()
                    isClicked?.let {
                        paymentViewModel?.showChangeOfferView(it)
                    }
                }
            }
            else -> {
                val isVisible = event as Boolean
                // Only true clears the flag; false leaves it unchanged.
                if (isVisible) {
                    InternalConfig.isPaymentOptionSelected = false
                }
            }
        }
    }
}
