/*
 * Handles offer-related LiveData for NetBankingFragment. Case 0 receives a Pair of a Boolean Event
 * and an optional message, and may show an error snackbar. Any other index passes a non-null offer
 * list to the adapter's setOfferListData.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.ColorResources
import com.payu.ui.IdResources
import com.payu.ui.StringResources
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.viewmodel.Event

class OfferListObserver(val fragment: NetBankingFragment,
                        val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(caseIndex) {
            0-> {
                var fragment = fragment
                val pair = t as Pair<Event<Boolean>, String?>
                // Nothing is shown unless contentIfNotHandled yields true. A selected offer then
                // takes priority, using its failureReason or else a default not-applicable string.
                // The Pair's message is used only when no offer is selected, and only if it is
                // non-null.
                if (pair.first.contentIfNotHandled == true) {
                    if (InternalConfig.selectedOfferInfo != null) {
                        val str = InternalConfig.selectedOfferInfo?.failureReason
                            ?: fragment.requireContext()
                                .getString(StringResources.payu_offer_not_applicable_on_this)
                        // Both snackbars use the same verification anchor id and the same
                        // background color.
                        ViewUtils.showSnackBar(
                            str, IdResources.verification,
                            fragment.requireActivity(),
                            ColorResources.payu_color_FCE9E9
                        )
                    } else if (pair.second != null) {
                        ViewUtils.showSnackBar(
                            pair.second!!,
                            IdResources.verification,
                            fragment.requireActivity(),
                            ColorResources.payu_color_FCE9E9
                        )
                    }
                }
            }

            else -> {
                var fragment = fragment
                val bool = t as ArrayList<Offers?>?
                if (bool != null) {
                    fragment.netBankingAdapter!!.setOfferListData(bool)
                }
            }
        }
    }
}
