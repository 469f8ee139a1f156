/*
 * Serves two streams of a payment button fragment by key. Key 0 sets the label text, and any other
 * key shows a payment-option error snackbar whenever a value arrives, whatever its boolean
 * content.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils

 internal class TextFragmentObserver (val owner: PaymentButtonFragment, val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (key) {
            0 -> {
                val text = value as String?
                owner?.labelView?.text = text
            }

            else -> {
                owner?.apply {
                    val value = value as Boolean?
                    val requestCode = PaymentButtonFragment.requestCode

                    // The snackbar is skipped when the fragment is detached or its activity is
                    // destroyed or finishing.
                    activity?.let {
                        if (!it.isDestroyed) {
                            activity?.let { it1 ->
                                if (!it1.isFinishing) {
                                    ViewUtils.showSnackBar(
                                        getString(R.string.payu_payment_option_error_message), R.drawable.payu_emi, activity
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
