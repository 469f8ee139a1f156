/*
 * Routes LiveData values into an EmiFragment, with selector choosing the branch. Selector 0 reads
 * a Boolean and asks the view model to load "EMI" offers when it is true. Any other selector
 * expects a Pair whose first element is an Event<Boolean>. On a true event it reports the selected
 * offer and refreshes the EMI options.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.IdResources
import com.payu.ui.StringResources
import com.payu.ui.ColorResources
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class EmiOfferObserver(val owner: EmiFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(selector) {
            0 -> {
                val b = owner
                it as Boolean
                val i = EmiFragment.initialIndex
                if (it) b.viewModel?.loadOffers("EMI")
            }
            else -> {
                val b = owner
                it as Pair<Event<Boolean>, *>
                val i = EmiFragment.initialIndex
                if (it.first.contentIfNotHandled == true) {
                    // The snackbar appears only while InternalConfig.selectedOfferInfo is set, but
                    // refreshEmiOptions(true) runs on every true event either way.
                    if (InternalConfig.selectedOfferInfo != null)
                        ViewUtils.showSnackBar(
                            InternalConfig.selectedOfferInfo?.failureReason
                                ?: b.requireContext().getString(StringResources.payu_offer_not_applicable_on_this),
                            IdResources.verification, b.requireActivity(), ColorResources.payu_color_FCE9E9
                        )
                    b.viewModel?.refreshEmiOptions(true)
                }
            }
        }
    }
}
