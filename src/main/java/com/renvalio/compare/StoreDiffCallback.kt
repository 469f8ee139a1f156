package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStore

/**
 * a compares whole stores with ==, while b compares only siteID.
 */
class StoreDiffCallback : androidx.recyclerview.widget.r.e<CHEGStore>() {
    override fun a(oldItem: CHEGStore, newItem: CHEGStore): Boolean = oldItem == newItem
    override fun b(oldItem: CHEGStore, newItem: CHEGStore): Boolean = oldItem.siteID == newItem.siteID
}
