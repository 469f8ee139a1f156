package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStore

/**
 * Contents compare whole stores with ==, while items compare only siteID.
 */
class StoreDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<CHEGStore>() {
    override fun areContentsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean = oldItem.siteID == newItem.siteID
}
