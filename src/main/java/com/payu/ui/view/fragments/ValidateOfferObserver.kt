/*
 * Reacts to offer validation and loading state for a CheckoutFragment. Type 0 takes an Event, and
 * when its content is true it notifies both validation listeners and passes the view model's
 * selected offer on. Other types take a non-null Boolean loading flag.
 */
package com.payu.ui.view.fragments

import android.view.View

import androidx.lifecycle.Observer

import com.google.android.gms.measurement.internal.o7
import com.payu.ui.viewmodel.Event

/**
 * An [Observer] of a [CheckoutFragment]: type 0 handles a validated offer,
 * any other type shows or hides the loading views.
 */
class ValidateOfferObserver(
    @JvmField val fragment: CheckoutFragment,
    @JvmField val type: Int
) : Observer<Any?> {

    override fun onChanged(events: Any?) {
        when (type) {
            0 -> fragment.run {
                (events as Event<Boolean>).let { event ->
                    if (event.getContentIfNotHandled() == true) {
                        // Each listener is nullable and is notified only if set, always with true.
                        validateOfferListener?.onValidateOfferResponse(true)
                        bottomSheetValidateListener?.onValidateResultListener(true)
                        o7(requireContext(), 1).a(paymentViewModel?.selectedOffer)
                    }
                }
            }
            else -> fragment.run {
                val mIsLoading = events as Boolean

                // progressView and loadingView always share one visibility, both visible while
                // loading and both gone otherwise.
                if (mIsLoading) {
                    progressView?.visibility = View.VISIBLE
                    loadingView?.visibility  = View.VISIBLE
                } else {
                    progressView?.visibility = View.GONE
                    loadingView?.visibility  = View.GONE
                }
            }
        }
    }
}
