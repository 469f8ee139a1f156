/*
 * Tells a list differ that two categories are the same entry when their ids match, and unchanged
 * only when all their compared properties are equal.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGCategory

class CategoryDiffCallback2 : DiffUtil.ItemCallback<CHEGCategory>() {
    override fun areItemsTheSame(oldItem: CHEGCategory, newItem: CHEGCategory): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CHEGCategory, newItem: CHEGCategory): Boolean =
        oldItem == newItem
}
