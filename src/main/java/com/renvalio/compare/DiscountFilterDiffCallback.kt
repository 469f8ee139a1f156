/*
 * Lets DiffUtil treat discount filters with the same filterName as one item, and redraw that item
 * whenever == reports old and new differ.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter

class DiscountFilterDiffCallback : DiffUtil.ItemCallback<CHEGDiscountFilter>() {

    override fun areItemsTheSame(oldItem: CHEGDiscountFilter, newItem: CHEGDiscountFilter): Boolean {
        return oldItem.filterName == newItem.filterName
    }

    override fun areContentsTheSame(oldItem: CHEGDiscountFilter, newItem: CHEGDiscountFilter): Boolean {
        return oldItem == newItem
    }
}
