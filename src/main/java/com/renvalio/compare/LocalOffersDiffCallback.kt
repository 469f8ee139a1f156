/*
 * DiffUtil callback for CHEGLocalOffers. Both checks use equals, so a changed item counts as
 * removed and added.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGLocalOffers

class LocalOffersDiffCallback : DiffUtil.ItemCallback<CHEGLocalOffers>() {
    override fun areItemsTheSame(oldItem: CHEGLocalOffers, newItem: CHEGLocalOffers): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGLocalOffers, newItem: CHEGLocalOffers): Boolean {
        return oldItem == newItem
    }
}
