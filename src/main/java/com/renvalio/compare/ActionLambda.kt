/*
 * Runs one of four callbacks chosen by kind, and casts both the argument and target to the types
 * that kind expects. Kind 0 fills a gift-card history fragment, kind 1 may show the landing
 * activity's progress dialog, and kind 2 validates a voucher's coupon and then closes the
 * gift-card sheet. Any other kind passes card BIN details to a payment view model. If the target
 * or argument does not match the kind, the cast throws ClassCastException.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import com.payu.base.models.BinBaseDetails
import com.payu.ui.viewmodel.Event

class ActionLambda(
    val kind: Int,
    val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A non-empty list is appended to the fragment's existing giftCards, so repeated
                // calls add up entries.
                val histories = p1 as List<CHEGGiftCardHistory>
                val fragment = target as GiftCardHistoryFragment
                if (histories.isNotEmpty()) {
                    fragment.giftCards.addAll(histories)
                    fragment.adapter.notifyDataSetChanged()
                    fragment.binding.emptyResultLayout.root.visibility = View.GONE
                } else {
                    fragment.binding.emptyResultLayout.root.visibility = View.VISIBLE
                    // historyTracker must be set before an empty result arrives, because the !!
                    // throws otherwise.
                    val cheggTracker: EmptyStateHelper = fragment.historyTracker!!
                    val string: String = fragment.getString(StringResourceIds.cheg_no_gift_card_history)
                    cheggTracker.setEmptyState(
                        DrawableResources.ic_cheg_no_gift_card,
                        "empty_gift_card_history",
                        string,
                        null,
                        fragment.binding.emptyResultLayout.title,
                        fragment.binding.emptyResultLayout.logo,
                        null
                    )
                }
                // The loading layout is hidden in both branches, whether or not any history came
                // back.
                com.google.android.gms.common.wrappers.ViewHelpers.hide(fragment.binding.loadingLayout)
            }
            1 -> {
                val booleanValue = p1 as Boolean
                // A false value does nothing, so the dialog is not dismissed here.
                if (booleanValue) {
                    (target as CHEGLandingActivity).progressDialog?.show()
                }
            }
            2 -> {
                val voucher = p1 as CHEGVoucher
                val couponCode = voucher.couponCode
                // Without a coupon code no validation runs, but the sheet below is still
                // dismissed.
                couponCode?.let {
                    val fragment = target as GiftCardSheetFragment
                    fragment.viewModel.isValidCoupon(
                        it,
                        fragment.siteId,
                        "GC"
                    )
                }
                (target as GiftCardSheetFragment).dismissAllowingStateLoss()
            }
            else -> {
                // A null value is accepted, and then every derived value passed on below is null.
                val binBaseDetails: BinBaseDetails? = p1 as BinBaseDetails?
                val viewModel = target as com.payu.ui.viewmodel.b0
                viewModel.e_3.setValue(Event(false))
                viewModel.onCardBinInfo(binBaseDetails?.cardBinInfo)
                viewModel.f_3?.feeCombinations = binBaseDetails?.feeCombinations
                viewModel.c(binBaseDetails?.selectedOfferInfo)
            }
        }
    }
}
