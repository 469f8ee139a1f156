/*
 * Routes LiveData updates for CardFragment by caseIndex. The cases clear the CVV, toggle the
 * progress layout, cap the card number length, report an offer that does not apply, and show the
 * pay loader. Each case casts t to its own type, so each observer must be registered with the
 * index that matches its LiveData.
 */
package com.payu.ui.view.fragments

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

internal class FormStateObserver<T>(
    private val fragment: CardFragment,
    private val caseIndex: Int
) : Observer<T> {
    override fun onChanged(t: T) = when (caseIndex) {
        0 -> {
            if (t as Boolean) {
                fragment.cvvField?.text?.clear()
            }
            Unit
        }

        1 -> {
            val isVisible = t as Boolean
            fragment.progressLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
            Unit

        }

        2 -> {

            // Setting filters replaces any existing filters on the field; for example, a value of
            // 19 allows at most 19 characters.
            fragment.cardNumberField?.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(t as Int))
            Unit

        }

        3 -> {
            with(t as Pair<Event<Boolean?>, Boolean?>) {
                if (first.contentIfNotHandled == true) {
                    // This if guards only the snackbar call, so updateOfferStatus(false) runs for
                    // every true event, with or without offer info.
                    if( InternalConfig.selectedOfferInfo != null)
                    ViewUtils.showSnackBar(
                        InternalConfig.selectedOfferInfo?.failureReason?: fragment.requireContext().getString(R.string.payu_offer_not_applicable_on_this)
                        ,
                        R.drawable.verification, fragment.requireActivity(),
                        R.color.payu_color_FCE9E9
                    )
                    fragment.offerViewModel?.updateOfferStatus(false)
                }
            }
            Unit

        }

        else ->{
            (t as Event<*>).run {
                // A null content leaves both the loader and the pay button unchanged.
                if (!hasBeenHandled) {
                    (contentIfNotHandled as Boolean?)?.let { isLoading ->
                        fragment.loaderView?.visibility = if (isLoading) View.VISIBLE else View.GONE
                        fragment.payNowButton?.isEnabled = !isLoading
                    }
                }
            }
            Unit

        }

    }
}
