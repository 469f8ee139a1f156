/*
 * Compares offer rows for list diffing. Two entries are the same item when their ids match, and
 * they have the same contents when the objects are equal. Every entry must be a CHEGOffer, or the
 * cast throws.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGOffer

internal class OfferDiffCallback2 : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(item: Any, newItem: Any): Boolean {
        val one = item as CHEGOffer
        val two = newItem as CHEGOffer

        return one.id == two.id
    }

    override fun areContentsTheSame(item: Any, newItem: Any): Boolean {
        val one = item as CHEGOffer
        val two = newItem as CHEGOffer

        return one == two
    }
}
