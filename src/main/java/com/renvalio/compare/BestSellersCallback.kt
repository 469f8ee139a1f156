package com.renvalio.compare

import com.renvalio.compare.network.model.search.CHEGBestSeller

class BestSellersCallback(private val owner: SearchFragment) : (List<CHEGBestSeller>?) -> Unit {
    override fun invoke(bestSellersList: List<CHEGBestSeller>?) {
        // A null list is ignored and leaves the previous list and views untouched.
        bestSellersList?.let {
            owner.bestSellers.clear()
            owner.bestSellers.addAll(it)

            val binding = owner.binding
            val views = listOf(binding.categoryList, binding.titleText)
            if (it.isEmpty()) {
                owner.setViewsVisibility(views, false)
            } else if (it.isNotEmpty() && owner.pageIndex > 0) {
                owner.setViewsVisibility(views, true)
                binding.categoryList.adapter = owner.popularProductAdapter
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
