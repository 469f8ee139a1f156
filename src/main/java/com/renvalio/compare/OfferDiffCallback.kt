package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGOffer

class OfferDiffCallback : DiffUtil.ItemCallback<CHEGOffer>() {
    /**
     * Full equality of the two offers.
     */
    override fun a(oldItem: CHEGOffer, newItem: CHEGOffer): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: CHEGOffer, newItem: CHEGOffer): Boolean {
        // Compares only id.
        return oldItem.id == newItem.id
    }
}
