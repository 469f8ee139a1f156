/*
 * Tells a RecyclerView list differ how to compare categories: the same item when ids match,
 * unchanged content when the two objects are equal.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGCategory

class CategoryDiffCallback : DiffUtil.ItemCallback<CHEGCategory>() {
    override fun areItemsTheSame(
        oldItem: CHEGCategory,
        newItem: CHEGCategory
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CHEGCategory,
        newItem: CHEGCategory
    ): Boolean {
        return oldItem == newItem
    }
}
