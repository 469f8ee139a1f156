/*
 * Routes LiveData updates to a CardFragment's views and view models, and caseIndex picks how each
 * value is cast and handled. Each instance serves one stream: case 0 takes a Boolean that switches
 * the primary input's stroke color, 1 takes a status String, 2 and 3 take one-shot Event<Boolean?>
 * values for the progress dialog and the change-offer view, and any other index takes a nullable
 * info message. The caller must pair the index with a stream of the matching type, since each
 * branch casts t without a check.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class FragmentLiveDataObserver(
    val fragment: CardFragment,
    val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                val background = t as Boolean
                // True paints the primary input with the configured primary color, passing
                // R.color.one_payu_colorPrimary along with it, and hides the error view; false
                // resets the stroke with the two-argument call.
                if (background) {

                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.primaryInputLayout,
                        SdkUiInitializer.apiLayer?.config?.primaryColor,
                        R.color.one_payu_colorPrimary
                    )
                    fragment.primaryInputErrorView?.visibility = View.GONE

                } else {
                    ViewUtils.updateStrokeColor(
                        fragment.requireContext(),
                        fragment.primaryInputLayout
                    )
                }
            }

            3 -> {
                val event =
                    t as Event<Boolean?>
                val shouldShowChangeOfferView = event.getContentIfNotHandled()
                // A null content skips the whole branch, so none of the view models are touched.
                if (shouldShowChangeOfferView != null) {
                    val isEnabled = shouldShowChangeOfferView
                    if(fragment.emiViewModel != null){
                        fragment.emiViewModel?.showChangeOfferView(isEnabled)
                    }

                    // Turning the change-offer view off also clears the offer state in the payment
                    // view model.
                    if (!isEnabled) {
                        fragment.paymentViewModel?.updateOfferState(false)
                    }
                    if (InternalConfig.selectedOfferInfo?.totalInstantDiscount != null) {
                        // Stays null when the payment amount is not available
                        var amtToBeSentToEmiVm: Double? = null
                        val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                        if (amount != null) {
                            // For example, an amount of 1000 with a totalInstantDiscount of 100.0
                            // sends 900.0 with isOfferApplied set to true.
                            amtToBeSentToEmiVm =
                                amount.toDouble() - InternalConfig.selectedOfferInfo!!.totalInstantDiscount!!
                        }
                        fragment.emiViewModel?.updateEmiOptions(
                            amtToBeSentToEmiVm,
                            fragment.emiBankCode,
                            fragment.emiPaymentOption,
                            fragment.emiCardType,
                            isOfferApplied = true
                        )
                    } else {
                        // Without a discount, the amount argument is left out so updateEmiOptions
                        // uses its default, and the offer is marked as not applied.
                        fragment.emiViewModel?.updateEmiOptions(
                            bankCode = fragment.emiBankCode,
                            paymentOption = fragment.emiPaymentOption,
                            cardType = fragment.emiCardType,
                            isOfferApplied = false
                        )
                    }
                }
            }
            1 -> {
                val statusMessage = t as String
                fragment.messageTextView?.text = statusMessage
            }

            2 ->{
                val oEvent =
                    t as Event<Boolean?>
                // Only content equal to true shows the dialog, while false, null or already
                // handled content hides it.
                if (oEvent.getContentIfNotHandled() == true) {
                    ViewUtils.showProgressDialog(fragment.context)
                } else {
                    ViewUtils.hideProgressDialog()
                }
            }

            else -> {
                val message = t as String?
                if (message != null) {
                    fragment.infoTextView?.text = message
                    fragment.infoTextView?.visibility = View.VISIBLE
                } else fragment.infoTextView?.visibility = View.GONE
            }
        }
    }

}
