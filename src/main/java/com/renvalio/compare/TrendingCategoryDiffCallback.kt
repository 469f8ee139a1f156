/*
 * Tells DiffUtil that two trending-category products are the same row when their ids match, and
 * that the row needs no redraw only when the two are equal by ==.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts

class TrendingCategoryDiffCallback : DiffUtil.ItemCallback<CHEGTrendingCategoryProducts>() {
    override fun areContentsTheSame(old: CHEGTrendingCategoryProducts, new: CHEGTrendingCategoryProducts): Boolean {
        return old == new
    }

    override fun areItemsTheSame(old: CHEGTrendingCategoryProducts, new: CHEGTrendingCategoryProducts): Boolean {
        return old.id == new.id
    }
}
