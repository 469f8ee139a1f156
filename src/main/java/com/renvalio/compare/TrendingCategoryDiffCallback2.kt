/*
 * DiffUtil callback for trending categories that matches items by id and redraws a matched item
 * when equals reports a difference.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories

class TrendingCategoryDiffCallback2 : DiffUtil.ItemCallback<CHEGTrendingCategories>() {
    override fun areItemsTheSame(
        oldItem: CHEGTrendingCategories,
        newItem: CHEGTrendingCategories
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CHEGTrendingCategories,
        newItem: CHEGTrendingCategories
    ): Boolean {
        // DiffUtil calls this only for pairs whose ids already matched in areItemsTheSame.
        return oldItem == newItem
    }

}
