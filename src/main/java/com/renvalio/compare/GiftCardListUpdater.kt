/*
 * Observer callback that refills a gift card search fragment's list from a result list. It hides
 * the loading view, then shows either the results or the empty state.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards
import com.renvalio.compare.utils.UiUtils

class GiftCardListUpdater constructor(
    private val fragment: GiftCardSearchFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Unchecked cast, so the argument must be a list of CHEGTopGiftCards; giftCards and
        // searchAdapter must also be non-null or the !! calls throw.
        val giftCardList: List<CHEGTopGiftCards> = p1 as List<CHEGTopGiftCards>
        fragment.giftCards!!.clear()
        com.google.android.gms.common.wrappers.ViewHelpers.hide(fragment.binding.loadingBinding)
        fragment.searchAdapter!!.notifyDataSetChanged()

        if (giftCardList.isNotEmpty()) {
            // Only the first entry's giftCardDetails are shown; any later entries are ignored.
            fragment.giftCards!!.addAll(giftCardList[0].giftCardDetails)
        }
        // Submits a copy, so later changes to giftCards do not alter the list the adapter holds.
        fragment.searchAdapter!!.submitList(fragment.giftCards!!.toList())

        fragment.searchAdapter!!.notifyDataSetChanged()

        if (fragment.giftCards!!.toList().isNotEmpty()) {
            fragment.binding.resultsList.let {
                UiUtils.showView(it)
            }
            fragment.binding.emptyStateBinding.root.let {
                UiUtils.hideView(it)
            }
        } else {
            fragment.binding.emptyStateBinding.root.let {
                UiUtils.showView(it)
            }
            fragment.binding.resultsList.let {
                UiUtils.hideView(it)
            }
        }
    }
}
