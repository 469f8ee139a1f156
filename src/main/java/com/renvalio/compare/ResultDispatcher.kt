/*
 * Routes one callback result to one of several screens or view models, chosen by the caseIndex
 * given at construction. Each call casts both the result and the handler to the types that index
 * expects, so a pairing of the wrong types fails at the cast. Indexes 0 to 2 refresh offer, wallet
 * balance and banner views, 3 filters vouchers by a query, 4 appends text and 5 rebuilds a text
 * value. Every other index applies card bin details to a payment view model. The dispatcher keeps
 * no state of its own and writes only into the handler.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.offers.CHEGCategoriedOffer
import com.renvalio.compare.network.model.redeem.CHEGReward
import com.renvalio.compare.utils.UiUtils
import com.payu.base.models.BinBaseDetails
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.ui.SdkUiInitializer
import com.payu.ui.g
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.n1
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.c

/**
 * Applies a callback result to [handler]; [caseIndex] selects how the result is handled.
 */
class ResultDispatcher(
    private val caseIndex: Int,
    private val handler: Any?
) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (caseIndex) {
            0, 1, 2 -> {
                @Suppress("UNCHECKED_CAST")
                when (caseIndex) {
                    0 -> {
                        val fragment = handler as OffersListFragment
                        val list = it as List<*>
                        // Clears and notifies first, so an empty or non-matching result leaves the
                        // list blank rather than showing earlier offers.
                        fragment.offers.clear()
                        fragment.offersAdapter.notifyDataSetChanged()

                        if (list.isNotEmpty()) {
                            // Keeps only offers in this fragment's category, drops null detail
                            // lists and flattens the rest; e.g. entries for categories 3 and 5
                            // with fragment.categoryId 3 add only the first entry's details.
                            fragment.offers.addAll(
                                list.filter { (it as CHEGCategoriedOffer).categoryId == fragment.categoryId }
                                    .mapNotNull { (it as CHEGCategoriedOffer).offerdetails }
                                    .flatten())
                        }
                        // toList() hands the adapter a snapshot, so later edits to offers do not
                        // alter the list it holds.
                        fragment.offersAdapter.submitList(fragment.offers.toList())
                        fragment.offersAdapter.notifyDataSetChanged()

                        val binding = fragment.binding
                        // The toolbar root and the recycler view swap places: the list shows when
                        // at least one offer survived filtering, and the toolbar shows otherwise.
                        if (fragment.offers.isNotEmpty()) {
                            UiUtils.hideView(binding.toolbar.root)
                            UiUtils.showView(binding.recyclerView)
                        } else {
                            UiUtils.showView(binding.toolbar.root)
                            UiUtils.hideView(binding.recyclerView)
                        }
                    }
                    1 -> {
                        val fragment = handler as HealthFilterFragment
                        val list = it as List<*>
                        // Only the first element is read, and a reward with a null walletBalance
                        // leaves the existing text unchanged.
                        if (list.isNotEmpty()) {
                                val data = list[0] as CHEGReward
                                if (data.walletBalance != null) {
                                    fragment.binding?.emptyTextView?.text = fragment.resources.getString(
                                            R.string.cheg_space
                                        ) + data.walletBalance.toString()
                                }
                        } else {
                            // An empty result shows "0" rather than leaving the previous balance.
                            fragment.binding?.emptyTextView?.text = "0"

                        }
                        // Made visible in every outcome, including when the text was left
                        // unchanged.
                        fragment.binding?.emptyTextView?.visibility = View.VISIBLE
                    }
                    2 -> {
                        val fragment = handler as BestDealFragment
                        // Replaces the stored banners with this result before the page is built,
                        // so earlier banners never carry over.
                        fragment.banners.clear()
                        fragment.banners.addAll(it as List<CHEGBanner>)
                        // Class name lookup; the result is not used.
                        BestDealFragment::class.simpleName
                        UiUtils.showPageWithBanners(
                            R.id.frameBanner,
                            fragment.childFragmentManager,
                            BannerPage.DEAL.page,
                            fragment.banners
                        )
                    }
                }
                Unit
            }
            3 -> {
                val query = it as String
                val frag = handler as GiftCardSheetFragment
                // The !! throws if the sheet has no view model yet.
                val vm = frag.viewModel!!
                val q = query

                // Filters pending vouchers by the trimmed query; e.g. " ab " becomes "ab" and
                // matches a coupon code "XAB12" ignoring case, vouchers with a null code never
                // match, and a blank query shows all pending vouchers.
                vm.voucherHistory.value = run {
                    val trimmed = q.trim()
                    if (trimmed.isEmpty()) {
                        vm.pending as List<com.renvalio.compare.network.model.scratchcard.CHEGVoucher>
                    } else {
                        (vm.pending as List<com.renvalio.compare.network.model.scratchcard.CHEGVoucher>).filter { v ->
                            v.couponCode?.contains(trimmed, ignoreCase = true) == true
                        }
                    }
                }
                Unit
            }
            // Accumulates each string result onto the given StringBuilder.
            4 -> {
                (handler as StringBuilder).append(it as String)
            }
            5 -> {
                val text = it as String
                val viewModel = (handler as n1).u
                viewModel?.run {
                    // Keeps Y up to its first '@' (all of it when there is none) and appends the
                    // result; e.g. Y "ab@cd" with text "ef" gives "abef". A null Y makes the
                    // prefix the text "null", and a null view model skips the update.
                    X.value = Y?.run {
                        subSequence(0, indexOf('@').let { at -> if (at < 0) length else at })
                    }.toString() + text
                }
                Unit
            }
            else -> {
                // Any other index treats the result as nullable bin details for the card being
                // entered.
                val details = it as BinBaseDetails?
                val vm = handler as c
                vm.a1 = false
                vm.e_3.value = Event(false)
                val binInfo = details?.cardBinInfo
                // Card input with o0's text removed, ignoring case; its length decides below
                // whether the bin result is applied.
                val cardInputOnly =
                    vm.b1.replace(vm.o0.toString(), "", true)
                // The same bin info goes to both m1 and n1 before any checks, even when it is
                // null.
                vm.m1.cardBinInfo = binInfo
                vm.m1.bankCode = binInfo?.bankCode
                vm.n1.cardBinInfo = binInfo

                val si = SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams
                // Runs only when SI params are set: o1 then records whether the bin supports SI,
                // and an unsupported or missing bin also posts an error to a0. Without SI params
                // o1 keeps its old value.
                if (si != null) {
                    if (binInfo != null && binInfo.isSiSupported) {
                        vm.o1 = true
                    } else {
                        vm.o1 = false
                        vm.a0.value =
                            vm.U.getString(g.payu_card_not_supported_error)
                    }
                }

                // A bin result counts only with at least six input characters; e.g. input
                // "12345678" gives Q0 "123456", which also overwrites binInfo.binNumber.
                if (binInfo != null && cardInputOnly.length >= 6) {
                    vm.v1 = true
                    vm.Q0 = cardInputOnly.take(6)
                    binInfo.binNumber = vm.Q0
                    vm.k(binInfo)

                    // True when the card scheme fits the payment mode (Sodexo card only for Sodexo payments).
                    val sodx = vm.Z.value
                    // A null Z.value fails this check, and since neither case below matches null,
                    // Q is cleared with no error posted.
                    val isSodexoCard = sodx != null && (
                            sodx == CardScheme.SODEXO && vm.u1 == "Sodexo"
                                    || sodx != CardScheme.SODEXO && vm.u1 != "Sodexo"
                            )

                    if (!isSodexoCard) {
                        val mismatchedScheme = vm.Z.value
                        vm.Q = false
                        when {
                            mismatchedScheme == CardScheme.SODEXO && vm.u1 != "Sodexo" -> {
                                vm.a0.value =
                                    vm.U.getString(g.payu_card_not_supported_error_for_ccdc)
                            }
                            mismatchedScheme != CardScheme.SODEXO && vm.u1 == "Sodexo" -> {
                                vm.a0.value =
                                    vm.U.getString(g.payu_card_not_supported_for_sodexo_payments)
                            }
                        }
                    } else if (binInfo.message != null && vm.u1 != "EMI") {
                        // A bin message is shown as the error unless u1 is "EMI"; in that case, or
                        // with no message, the next branch sets p1 and clears q1.
                        vm.Q = false
                        vm.q1 = binInfo.message
                        vm.a0.value = binInfo.message
                        vm.p1 = false
                        vm.w1 = true
                    } else {
                        vm.p1 = true
                        vm.q1 = null
                        vm.w1 = false
                    }

                    // Both inner branches end in Unit, so the elvis run below fires only when
                    // emiOption is null.
                    binInfo.emiOption?.run {
                        if (vm.u1 != "Cards") {
                            vm.y1.value = false
                            Unit
                        } else {
                            // When eligible tenures exist, each EMIOption is cloned and that one
                            // copy goes into both v and a fresh t_2, while w_2 gets the original
                            // list; an empty or null list changes nothing.
                            val eligible = Utils.getEligibleEmiTenuresList(optionList)
                            eligible?.takeIf { it.isNotEmpty() }?.run {
                                vm.y1.value = !Utils.isSiTxn()
                                vm.v0.value = true
                                vm.t_2 = ArrayList()
                                eligible.forEach {
                                    val carrier = it as? EMIOption
                                    val copy = carrier?.clone() as? EMIOption
                                    copy?.run { vm.v.add(copy) }
                                    copy?.run {
                                        vm.t_2?.add(copy)
                                        Unit
                                    }
                                }
                                vm.w_2.value = eligible
                                vm.z.value = false
                            }
                            Unit
                        }
                    } ?: run {
                        vm.y1.value = false
                    }
                } else {
                    // Too little input or no bin info: the EMI option and Q0 are cleared, and v1
                    // and w1 are reset unless u1 is "Sodexo".
                    vm.run {
                        binInfo?.emiOption = null
                        Q0 = null
                        if (u1 != "Sodexo") {
                            v1 = false
                            w1 = true
                        }
                        Q = false
                        k(null)
                    }
                }

                // Runs after either branch, so E(), the fee combinations and c() are applied for
                // every result, null details included.
                vm.run {
                    E()
                    m1.feeCombinations = details?.feeCombinations
                    this.c(details?.selectedOfferInfo)
                }
            }
        }
    }
}
