/*
 * Reacts to NetBankingFragment LiveData. Selector 0 reads an Event<Boolean> and updates the
 * change-offer view. Any other selector passes a nullable Boolean to setShowTezOmniView.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.ui.viewmodel.Event

class NetBankingObserver2(val owner: NetBankingFragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(selector) {
            0 -> {
                val b = owner
                it as Event<Boolean>
                val i = NetBankingFragment.DEFAULT_INDEX
                it.contentIfNotHandled?.let { handled ->
                    if (!handled && InternalConfig.userSelectedOfferInfo != null) {
                        b.paymentViewModel?.resetSelectedOffer()
                        b.paymentViewModel?.showChangeOfferView(true)
                    } else b.paymentViewModel?.showChangeOfferView(handled)
                }
            }
            else -> owner.netBankingAdapter!!.setShowTezOmniView(it as Boolean?)
        }
    }
}
