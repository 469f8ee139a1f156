/*
 * Tells DiffUtil how to match CHEGLocalOffers items between two lists.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGLocalOffers

class LocalOffersDiffCallback3 : DiffUtil.ItemCallback<CHEGLocalOffers>() {
    override fun areItemsTheSame(
        oldItem: CHEGLocalOffers,
        newItem: CHEGLocalOffers
    ): Boolean {
        // Identity uses full equality, so an offer with any changed field is treated as a removal
        // plus an insertion rather than an update.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CHEGLocalOffers,
        newItem: CHEGLocalOffers
    ): Boolean {
        return oldItem == newItem
    }
}
