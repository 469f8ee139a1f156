/*
 * One observer class serves three streams of a payment button fragment, chosen by key. Key 0 sets
 * the input field's text, and key 1 caps its length with a length filter. Any other key reads a
 * boolean event and, when its unhandled content is true, passes the view model's offer list to an
 * object built from the fragment's context.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import androidx.lifecycle.Observer
import com.google.android.gms.measurement.internal.o7
import com.payu.ui.viewmodel.Event

internal class ContentObserver(val owner: PaymentButtonFragment, val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (key) {
            0 -> {
                val text = value as String?
                owner.inputField?.text = text
            }

            1 -> {
                val length = value as Int?
                owner.inputField?.filters = arrayOf(InputFilter.LengthFilter(length!!))
            }

            else -> {
                val event = value as Event<Boolean>
                val requestCode = PaymentButtonFragment.requestCode
                val contentIfNotHandled = event.contentIfNotHandled
                // Comparing with true means a null content is skipped, as is false.
                if (contentIfNotHandled == true) {
                    val dialog = o7(owner.requireContext(), 1)
                    dialog.a(owner.viewModel?.offerList)
                }
            }
        }
    }
}
