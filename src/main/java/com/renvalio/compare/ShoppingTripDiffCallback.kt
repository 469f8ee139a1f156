/*
 * Compares shopping trips for RecyclerView diffing. Both checks use equals, so an edited trip
 * counts as a removal plus an insertion rather than a change.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip

class ShoppingTripDiffCallback : DiffUtil.ItemCallback<CHEGShoppingTrip>() {
    override fun areItemsTheSame(oldItem: CHEGShoppingTrip, newItem: CHEGShoppingTrip): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGShoppingTrip, newItem: CHEGShoppingTrip): Boolean {
        return oldItem == newItem
    }
}
