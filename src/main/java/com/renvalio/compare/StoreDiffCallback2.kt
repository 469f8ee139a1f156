/*
 * Diff rules for CHEGStore lists: identity is siteID, and content equality uses CHEGStore's
 * equals.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGStore

class StoreDiffCallback2 : DiffUtil.ItemCallback<CHEGStore>() {
    override fun areItemsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean {
        return oldItem.siteID == newItem.siteID
    }

    override fun areContentsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean {
        // Items with the same siteID that are not equal are rebound in place rather than removed
        // and inserted.
        return oldItem == newItem
    }
}
