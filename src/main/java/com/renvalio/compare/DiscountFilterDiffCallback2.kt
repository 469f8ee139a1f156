/*
 * Lets DiffUtil match discount filters by filterName and then compare the full objects with equals
 * to decide whether a matched row needs rebinding.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter

class DiscountFilterDiffCallback2 : DiffUtil.ItemCallback<CHEGDiscountFilter>() {

    override fun areContentsTheSame(oldItem: CHEGDiscountFilter, newItem: CHEGDiscountFilter): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CHEGDiscountFilter, newItem: CHEGDiscountFilter): Boolean {
        return oldItem.filterName == newItem.filterName
    }

}
