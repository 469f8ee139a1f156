/*
 * Callback that applies one of three updates to a SearchResultsFragment, chosen by kind. Kind 0
 * replaces the fragment's gift card list and refreshes its adapter. Kind 1 reacts to a true flag
 * by showing the dismiss dialog and clearing the loading state. Any other kind hides the similar
 * products section when its list is empty.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.UiUtils

class GiftCardListObserver(
    private val kind: Int,
    private val owner: SearchResultsFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handleList(value as List<GiftCard>)
            1 -> if (value as Boolean) {
                SearchResultsFragment.showDismissDialog(owner)
                owner.searchViewModel.isLoading.value = false
            }

            else -> handleList(value as List<GiftCard>)
        }
    }

    private fun handleList(value: List<GiftCard>) {
        when (kind) {
            0 -> {
                owner.giftCards.clear()
                if (value.isNotEmpty()) {
                    owner.giftCards.addAll(value)
                    UiUtils.showView(owner.binding.emptyText)
                } else {
                    UiUtils.hideView(owner.binding.emptyText)
                }
                // The whole list is redrawn because the backing list was edited in place rather
                // than submitted anew.
                owner.giftCardAdapter.notifyDataSetChanged()
            }

            else -> if (value.isEmpty()) {
                owner.binding.headingText.visibility = View.GONE
                owner.binding.similarProductsRecycler.visibility = View.GONE
            }
        }
    }
}
