/*
 * Gives DiffUtil the two comparisons it needs to diff lists of CHEGTrendingCategories: whether two
 * entries are the same item, and whether a matched item's contents changed.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories

class TrendingCategoriesDiffCallback :
    DiffUtil.ItemCallback<CHEGTrendingCategories>() {
    override fun areItemsTheSame(oldItem: CHEGTrendingCategories, newItem: CHEGTrendingCategories): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGTrendingCategories, newItem: CHEGTrendingCategories): Boolean {
        return oldItem.id == newItem.id
    }

}
