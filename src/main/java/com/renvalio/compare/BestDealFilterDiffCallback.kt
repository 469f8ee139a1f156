/*
 * Lets a list diff treat best-deal filters with the same filterName as one row, then use full
 * equality to decide whether that row needs rebinding.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType

class BestDealFilterDiffCallback : DiffUtil.ItemCallback<CHEGBestDealFilterType>() {
    override fun areItemsTheSame(
        oldItem: CHEGBestDealFilterType,
        newItem: CHEGBestDealFilterType
    ): Boolean {
        // Two filters with the same name are the same row, even when their other fields differ.
        return oldItem.filterName == newItem.filterName
    }

    override fun areContentsTheSame(
        oldItem: CHEGBestDealFilterType,
        newItem: CHEGBestDealFilterType
    ): Boolean {
        return oldItem == newItem
    }
}
