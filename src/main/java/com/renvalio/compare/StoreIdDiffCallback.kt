/*
 * Tells DiffUtil that two CHEGStore entries are the same item when they are equal, and that their
 * contents match when their siteID values agree.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGStore

class StoreIdDiffCallback : DiffUtil.ItemCallback<CHEGStore>() {
    override fun areItemsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean {
        return oldItem == newItem

    }

    override fun areContentsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean {
        return oldItem.siteID == newItem.siteID
    }
}
