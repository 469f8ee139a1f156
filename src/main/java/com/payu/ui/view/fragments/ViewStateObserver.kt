/*
 * Gives CheckoutFragment an observer that writes the amount into its field with the cursor at the
 * end, and one that shows or hides the change-offer view from an event.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.viewmodel.Event

@JvmName("provideAmountObserver")
internal fun CheckoutFragment.provideAmountObserver(): Observer<String> =
    Observer { amount ->
        amountEditText?.setText(amount)
        // The cursor goes after the last character, e.g. "250.00" puts it at index 6.
        amountEditText?.setSelection(amount.length)
    }

/**
 * Null event content is treated as false.
 */
internal val CheckoutFragment.provideOfferEventObserver: Observer<Event<Boolean>>
    get() = Observer { offerEvent ->
        paymentViewModel?.showChangeOfferView(offerEvent.getContentIfNotHandled() ?: false, false)
    }
