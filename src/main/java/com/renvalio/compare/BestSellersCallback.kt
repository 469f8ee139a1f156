/*
 * Copies a non-null best-seller list into the owning SearchFragment's bestSellers and hides the
 * first list and its heading when the list is empty; otherwise, when pageIndex is above zero, it
 * shows them with popularProductAdapter and the trimmed search text; a null list changes nothing.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.search.CHEGBestSeller

class BestSellersCallback(private val owner: SearchFragment) : (List<CHEGBestSeller>?) -> Unit {
    override fun invoke(bestSellersList: List<CHEGBestSeller>?) {
        bestSellersList?.let {
            owner.bestSellers.clear()
            owner.bestSellers.addAll(it)

            val binding = owner.binding
            val views = listOf(binding.firstRecyclerView, binding.firstTextView)
            if (it.isEmpty()) {
                SearchFragment.setViewsVisibility(owner, views, false)
            } else if (it.isNotEmpty() && owner.pageIndex > 0) {
                SearchFragment.setViewsVisibility(owner, views, true)
                binding.firstRecyclerView.adapter = owner.popularProductAdapter
                owner.popularProductAdapter.searchQuery =
                    binding.includeBinding.searchInput.text?.trim().toString()
                owner.popularProductAdapter.notifyDataSetChanged()
            }

            // Show at most the first three best sellers
            owner.popularProductAdapter.submitList(
                if (it.size >= 3) it.subList(
                    0,
                    3
                ) else it
            )

        }
    }
}
