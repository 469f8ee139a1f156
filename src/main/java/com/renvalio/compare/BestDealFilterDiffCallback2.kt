/*
 * Compares BestDealFilter items for DiffUtil using equals for both identity and content, so a
 * changed filter is diffed as a removal plus an insertion.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.bestdeal.BestDealFilter

class BestDealFilterDiffCallback2 : DiffUtil.ItemCallback<BestDealFilter>() {
    override fun areItemsTheSame(oldItem: BestDealFilter, newItem: BestDealFilter): Boolean {
            return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BestDealFilter, newItem: BestDealFilter): Boolean {
        return oldItem == newItem
    }
}
