/*
 * Lets DiffUtil match offers by id and treat a matched offer as unchanged only when the whole
 * objects are equal, so an edited offer is rebound in place.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGOffer

class OfferDiffCallback : DiffUtil.ItemCallback<CHEGOffer>() {
    override fun areContentsTheSame(oldItem: CHEGOffer, newItem: CHEGOffer): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CHEGOffer, newItem: CHEGOffer): Boolean {
        return oldItem.id == newItem.id
    }
}
