package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGOffer

class OfferDiffCallback : DiffUtil.ItemCallback<CHEGOffer>(){
    /**
     * Items count as the same only when CHEGOffer's equals holds.
     */
    override fun areItemsTheSame(oldItem: CHEGOffer, newItem: CHEGOffer): Boolean {
        return oldItem == newItem
    }

    /**
     * Contents count as unchanged whenever the ids match, even if other fields differ.
     */
    override fun areContentsTheSame(oldItem: CHEGOffer, newItem: CHEGOffer): Boolean {
        return oldItem.id == newItem.id
    }
}
