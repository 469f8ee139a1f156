/*
 * Handles PaymentOptionsFragment LiveData by selector. Selector 0 toggles the shimmer view from a
 * Boolean. Any other selector reads a Pair whose first element is an Event<Boolean> and reports an
 * offer failure in a snackbar.
 */
package com.payu.ui.view.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorResources
import com.payu.ui.IdResources
import com.payu.ui.StringResources
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class OfferFailureObserver(val owner: PaymentOptionsFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(selector) {
            0 -> {
                val b = owner
                it as Boolean
                // The shimmer changes only while the form is not ready or save-card is not shown.
                // True hides it and false shows it.
                if (!b.isFormReady || !b.isSaveCardShown) if (it) b.shimmerView?.visibility = View.GONE else b.shimmerView?.visibility = View.VISIBLE
            }
            else -> {
                val b = owner
                it as Pair<Event<Boolean>, *>
                val i = PaymentOptionsFragment.requestCode
                // This needs both a true event and userSelectedOfferInfo, yet the message is read
                // from selectedOfferInfo, with a default text as fallback.
                if (it.first.contentIfNotHandled == true && InternalConfig.userSelectedOfferInfo != null)
                    ViewUtils.showSnackBar(
                        InternalConfig.selectedOfferInfo?.failureReason
                            ?: b.requireContext().getString(StringResources.payu_offer_not_applicable_on_this),
                        IdResources.verification, b.requireActivity(), ColorResources.payu_color_FCE9E9
                    )
            }
        }
    }
}
