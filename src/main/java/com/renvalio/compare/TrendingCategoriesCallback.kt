/*
 * Takes a trending-category list, replaces the contents of both HomeFragment lists with it and
 * redraws the adapter.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories

class TrendingCategoriesCallback(
    private val viewModel: HomeFragment,
    private val adapter: TrendingCategoriesAdapter
) : Function1<List<CHEGTrendingCategories>, Unit> {
    override fun invoke(it: List<CHEGTrendingCategories>) {
        viewModel.trendingCategories.clear()
        viewModel.trendingCategoriesAlt.clear()
        viewModel.trendingCategoriesAlt.addAll(it)
        // Only entries with parentCatId 0 go here; trendingCategoriesAlt keeps the full list.
        viewModel.trendingCategories.addAll(it.filter { it.parentCatId == 0 })
        adapter.notifyDataSetChanged()
    }
}
