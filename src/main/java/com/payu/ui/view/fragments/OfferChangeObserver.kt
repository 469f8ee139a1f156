/*
 * Reacts to offer changes on an EMI payment fragment through two streams chosen by key. Key 0
 * takes a boolean event and forwards its content to the shared view model's change-offer view. A
 * false value also marks the offer as not selected in the fragment's view model. Any other key
 * shows or hides the save-card switch layout.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.ui.viewmodel.Event

 internal class OfferChangeObserver (val owner: EmiPaymentFragment, val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (key) {
            0 -> {
                val event = value as Event<Boolean>
                owner?.apply {
                    val requestCode = EmiPaymentFragment.initialIndex
                    val booleanEvent: Boolean? = event.contentIfNotHandled
                    // A null content leaves both view models untouched.
                    if (booleanEvent != null) {
                        val change = booleanEvent
                        sharedViewModel?.showChangeOfferView(change)
                        if (!change) {
                            viewModel?.setOfferSelected(false)
                        }
                    }
                }
            }

            else -> {
                val isVisible = value as Boolean
                owner?.apply {
                    val requestCode = EmiPaymentFragment.initialIndex
                    if (isVisible) {
                        owner?.saveCardSwitchLayout?.visibility = View.VISIBLE
                    } else {
                        owner?.saveCardSwitchLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }
}
