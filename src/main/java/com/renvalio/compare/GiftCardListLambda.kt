/*
 * Receives gift card search results, copies them into base.giftCards and shows or hides the gift
 * card results list and its heading. Null input does nothing. An empty list hides both views. A
 * non-empty list shows them and attaches the adapter with the trimmed search text only when
 * base.pageIndex is above zero; otherwise visibility is left as it was. In every non-null case at
 * most five cards reach the adapter.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardListLambda(val base: SearchFragment) : Function1<List<GiftCard>?, Unit> {

    override fun invoke(it: List<GiftCard>?) {
        it?.let { giftCardList ->
            base.giftCards?.clear()
            base.giftCards?.addAll(giftCardList)
            val visibleViews = arrayOf<View>(base.binding.sixthRecyclerView, base.binding.thirdTextView)
            val viewsVisibility: MutableList<View> = mutableListOf(*visibleViews)
            when {
                giftCardList.isEmpty() -> {
                    SearchFragment.setViewsVisibility(base, viewsVisibility, false)
                }
                giftCardList.isNotEmpty() && base.pageIndex > 0 -> {
                    SearchFragment.setViewsVisibility(base, viewsVisibility, true)
                    base.binding.sixthRecyclerView.adapter = base.giftCardSearchAdapter2
                    base.giftCardSearchAdapter2.searchQuery =
                        base.binding.let { binding -> binding.includeBinding.searchInput.text?.trim().toString() }
                    base.giftCardSearchAdapter2.notifyDataSetChanged()
                }
            }
            // Only the first five results are submitted
            base.giftCardSearchAdapter2.submitList(if (giftCardList.size >= 5) giftCardList.subList(0, 5) else giftCardList)
        }
    }
}
