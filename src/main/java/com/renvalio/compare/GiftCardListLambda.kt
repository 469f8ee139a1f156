package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardListLambda(val base: StoreSearchFragment) : Function1<List<GiftCard>?, Unit> {

    override fun invoke(it: List<GiftCard>?) {
        // A null list changes nothing, not even giftCards.
        it?.let { giftCardList ->
            base.giftCards?.clear()
            base.giftCards?.addAll(giftCardList)
            val visibleViews = arrayOf(base.binding?.featuredList, base.binding?.emptyText)
            // Both views go in one list so a single call toggles them together.
            val viewsVisibility: MutableList<View ?>? = mutableListOf(*visibleViews)
            when {
                giftCardList.isEmpty() -> {
                    base.setViewsVisibility(viewsVisibility, isVisible = false)
                }
                // A non-empty list on page 0 keeps the current visibility and adapter, but its
                // items are still submitted.
                giftCardList.isNotEmpty() && base.pageIndex > 0 -> {
                    base.setViewsVisibility(viewsVisibility, isVisible = true)
                    base.binding?.featuredList?.adapter = base.recentSearchAdapter
                    base.recentSearchAdapter?.searchQuery =
                        base.binding?.let { binding -> binding.searchBar.searchEditText.text?.trim().toString() }
                    base.recentSearchAdapter?.notifyDataSetChanged()
                }
            }
            // Only the first five results are submitted
            base.recentSearchAdapter?.c(if (giftCardList.size >= 5) giftCardList.subList(0, 5) else giftCardList)
        }
    }
}
