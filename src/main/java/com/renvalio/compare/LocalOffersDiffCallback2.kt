/*
 * Diffs local offers by equality in both checks, so an edited offer counts as removed and
 * re-inserted rather than updated in place.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGLocalOffers

class LocalOffersDiffCallback2 : DiffUtil.ItemCallback<CHEGLocalOffers>() {
    override fun areItemsTheSame(oldItem: CHEGLocalOffers, newItem: CHEGLocalOffers): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGLocalOffers, newItem: CHEGLocalOffers): Boolean {
        return oldItem == newItem
    }
}
