/*
 * Applies LiveData updates to CardFragment's payment details by caseIndex. The cases enable the
 * pay button, reset the EMI tenure choice, hide the keyboard, handle an applied offer event, and
 * recompute the total for a new amount. The last case gathers charges and offer state and hands
 * them to the view model's updateTotalAmount.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.google.android.gms.measurement.internal.o7
import com.payu.base.models.InternalConfig
import com.payu.ui.R
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

internal class PaymentDetailsObserver<T>(private val fragment: CardFragment, private val caseIndex: Int) : Observer<T> {

    override fun onChanged(t: T) = when (caseIndex) {
        0 -> {
            if (t as Boolean) {
                ViewUtils.enableView(fragment.payNowButton)
            } else {
                ViewUtils.disableView(fragment.payNowButton)
            }
            Unit
        }

        1 -> {
            // Position -1 clears the tenure selection and the prompt text is restored to match it;
            // the observed value itself is ignored.
            fragment.emiTenuresAdapter?.setSelectedPosition(-1)
            fragment.selectInstallmentText?.text =
                fragment.requireContext().getText(R.string.payu_select_installment)
            Unit
        }


        2 -> {
            if (t as Boolean) {
                ViewUtils.hideSoftKeyboard(fragment.activity)
                // The card number field must exist here, because the !! throws if it is null.
                fragment.cardNumberField!!.clearFocus()
            }
            Unit
        }


        3 -> {
            if ((t as Event<*>).contentIfNotHandled == true) {
                val helper = o7(fragment.requireContext(), 1)
                helper.a(fragment.viewModel?.paymentOption)
                fragment.offerViewModel?.updateOfferStatus(true)
            }
            Unit
        }

        else -> {
            val amount = t as Double?
            fragment.viewModel?.let { viewModel ->
                val gstFlatValue = fragment.paymentOption?.cardBinInfo?.gstFlatValue ?: 0.0
                val gstPercentageValue = fragment.paymentOption?.gstPercentageValue ?: 0.0
                val additionalCharge = fragment.paymentOption?.additionalCharge ?: 0.0
                // An offer counts as applied if the selected offer has an instant discount or if
                // any EMI offer info is set.
                val isOfferApplied = InternalConfig.selectedOfferInfo?.totalInstantDiscount != null ||
                        InternalConfig.emiOfferInfo != null
                viewModel.updateTotalAmount(
                    amount,
                    additionalCharge,
                    gstFlatValue,
                    gstPercentageValue,
                    isOfferApplied = isOfferApplied
                )
            }
            Unit
        }

    }


}
