/*
 * Applies five streams to a card fragment's views, picked by key. Key 0 records CVV validity in
 * the view model and flags a down bank, 1 sets the title, and 2 shows or hides the options view.
 * Key 3 shows a payment-option error snackbar, and any other key shows or hides the card message.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils

 internal class PaymentFragmentObserver (val owner: CardFragment, val key: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (key) {
            0 -> {
                val isValid = value as Boolean?
                owner?.apply {
                    val requestCode = CardFragment.requestCode
                    if (isValid != null) {
                        // A null value is ignored, so the view model keeps its previous CVV
                        // validity.
                        viewModel?.isCardCVVValid = isValid
                        val isBankDown = viewModel?.isBankDown
                        // The bank-down warning needs both a valid CVV and isBankDown true. The
                        // container then gets a red rounded background and the warning text is
                        // shown in red.
                        if (isValid && isBankDown!!) {
                            owner?.cardContainer?.setBackgroundResource(R.drawable.payu_rounded_corner_image_red)
                            owner?.bankDownText?.text = resources.getString(R.string.payu_bankdown)
                            owner?.bankDownText?.visibility = View.VISIBLE
                            bankDownText?.setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.payu_color_de350b)
                            )
                        }

                    }
                }
            }

            1 -> {
                val title = value as String?
                owner?.titleView?.text = title
            }

            2 -> {
                val isVisible = value as Boolean
                owner?.apply {
                    val requestCode = CardFragment.requestCode
                    if (isVisible) {
                        optionsView?.visibility = View.VISIBLE
                    } else {
                        optionsView?.visibility = View.GONE
                    }
                }
            }

            3 -> {
                owner?.apply {
                    // Any emission shows the snackbar, whatever the boolean is.
                    val value = value as Boolean?
                    val requestCode = CardFragment.requestCode

                    // The snackbar is shown only while the fragment has an activity that is
                    // neither destroyed nor finishing.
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

            else -> {
                // A non-null message shows the container with the text; null hides it.
                val error = value as String?
                if (error != null) {
                    owner?.cardMessageContainer?.visibility = View.VISIBLE
                    owner?.cardMessageText?.text = error
                } else {
                    owner?.cardMessageContainer?.visibility = View.GONE
                }
            }
        }
    }
}
