/*
 * Feeds NetBankingFragment's adapter from LiveData, and caseIndex chooses what each value means.
 * Case 0 carries the all-banks label text, and any other index carries a bank list. For a bank
 * list, the observer chooses one of several outcomes: plain data, a top-banks section plus other
 * banks for net banking, an intent list for UPI, a jump to adding a new option, or the no-options
 * view. It reads the fragment's paymentType, paymentState, sections and offerViewModel along the
 * way. netBankingAdapter must already be set, because every adapter call here uses !!.
 */
package com.payu.ui.view.fragments

import androidx.lifecycle.Observer
import com.payu.base.models.InternalConfig
import com.payu.base.models.PaymentType
import com.payu.ui.model.models.AdapterViewSections
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.Event
import java.util.ArrayList

class NetBankingListObserver(val fragment: NetBankingFragment,
                             val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(caseIndex) {
            0 -> {
                var fragment = fragment
                val text = t as String?
                if (text != null) {
                    fragment.netBankingAdapter!!.setAllBanksText(text)
                }
            }

            else -> {
                var fragment = fragment
                var list = t as ArrayList<BankInfo>?

                if (!list.isNullOrEmpty() && !InternalConfig.userAccountInfoList.isNullOrEmpty()) {
                    fragment.netBankingAdapter!!.setBankListData(list)
                    return
                }

                if (!list.isNullOrEmpty()) {
                    // get the top bank list
                    var topBanks: ArrayList<BankInfo?> = if (fragment.paymentType == PaymentType.NB) {
                        Utils.getTopBankList()
                    } else {
                        ArrayList()
                    }

                    var topBankssection: AdapterViewSections.TopBanks? = null
                    if (fragment.paymentType == PaymentType.NB) {
                        // For net banking the incoming list is replaced by
                        // Utils.getOtherBanksList, so here it only matters that the incoming list
                        // was non-empty.
                        list = Utils.getOtherBanksList()

                        topBankssection = fragment.paymentType?.let {
                            // An empty top-bank list yields no section, so nothing is added to
                            // sections further down.
                            if(topBanks.isNotEmpty()){
                                AdapterViewSections.TopBanks(
                                    it, topBanks, fragment.paymentState,
                                    fragment.childFragmentManager, fragment, fragment
                                )
                            } else null
                        }
                    }
                    if (fragment.paymentType == PaymentType.UPI) {
                        list = Utils.getUpiIntentList()
                    }

                    // The data counts as lazy when either the first-page flag or the EMI offer
                    // list flag on the offer view model is true.
                    val isLazyData = (fragment.offerViewModel?.isFirstPageLazyData?.value == true
                        || fragment.offerViewModel?.isEmiOfferListAvailable?.value == true
                    )

                    // with lazily loaded data an empty UPI list goes straight to adding a new option
                    if (isLazyData && fragment.paymentType == PaymentType.UPI && list!!.isEmpty()) {
                        fragment.addNewCard()
                        return
                    }

                    // For example, net banking with no top banks and an empty other-banks list
                    // shows the no-option view. One top bank with an empty other-banks list still
                    // reaches setBankListData and then adds the section.
                    if (topBanks.isEmpty() && list!!.isEmpty()) {
                        fragment.offerViewModel?.showNoOptionView()
                        fragment.offerViewModel?.apply {
                            isEmptyVisible.value = true
                            hideTopBanksData.value = Event(false)
                        }
                    } else {
                        fragment.netBankingAdapter!!.setBankListData(list)
                    }

                    topBankssection?.let {
                        fragment.sections.add(it)
                        fragment.netBankingAdapter!!.updateTopBanks(it)
                    }
                } else {
                    fragment.offerViewModel?.showNoOptionView()
                    fragment.offerViewModel?.apply {
                        isEmptyVisible.value = true
                        hideTopBanksData.value = Event(false)
                    }
                }
            }
        }
    }
}
