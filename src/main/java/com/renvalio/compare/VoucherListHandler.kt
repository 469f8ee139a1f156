/*
 * Acts as a callback that takes a voucher list and refreshes GiftCardSheetFragment's list, keeping
 * only vouchers whose endDate is present and not yet expired.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.UiUtils

class VoucherListHandler(private val fragment: GiftCardSheetFragment) : (MutableList<CHEGVoucher>) -> Unit {
    override fun invoke(vouchers: MutableList<CHEGVoucher>) {
        UiUtils.hideView(fragment.binding.toolbarSection.root)
        // Emptiness is tested before filtering, so a non-empty list whose vouchers are all expired
        // or undated still shows resultsList, now empty, rather than the empty state.
        if (vouchers.isNotEmpty()) {
            fragment.vouchers!!.clear()
            vouchers.forEach { voucher ->
                voucher.endDate?.let { endDate ->
                    if(!AppUtils.EventHelper.isExpired(endDate)){
                        fragment.vouchers!!.add(voucher)
                    }
                }
            }
            fragment.adapter.notifyDataSetChanged()
            UiUtils.hideView(fragment.binding.progressSection.root)
            UiUtils.showView(fragment.binding.resultsList)
        } else {
            // The progress section serves as the empty-state container, filled by EmptyStateHelper
            // with the no-coupons text and icon.
            UiUtils.showView(fragment.binding.progressSection.root)
            EmptyStateHelper().setEmptyState(R.drawable.ic_cheg_no_result, "empty_sratch_cards", fragment.getString(R.string.no_coupons),fragment.binding.progressSection.subtitle,fragment.binding.progressSection.title,fragment.binding.progressSection.logo,fragment.activity?.supportFragmentManager)
            UiUtils.hideView(fragment.binding.resultsList)
        }
    }
}
