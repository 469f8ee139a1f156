/*
 * Tells the list differ how to match popular-search entries. Two entries are the same item only
 * when equal as a whole.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.search.CHEGPopularSearch

class PopularSearchDiffCallback : DiffUtil.ItemCallback<CHEGPopularSearch>() {
    override fun areItemsTheSame(oldItem: CHEGPopularSearch, newItem: CHEGPopularSearch): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGPopularSearch, newItem: CHEGPopularSearch): Boolean {
        // Contents count as unchanged when the prediction texts match, even if other fields
        // differ.
        return oldItem.prediction == newItem.prediction
    }
}
