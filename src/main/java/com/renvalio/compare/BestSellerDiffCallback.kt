/*
 * Tells DiffUtil how to match best-seller rows between two lists, so a ListAdapter can dispatch
 * only the rows that changed.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil

import com.renvalio.compare.network.model.search.CHEGBestSeller

class BestSellerDiffCallback : DiffUtil.ItemCallback<CHEGBestSeller>() {
    override fun areItemsTheSame(oldItem: CHEGBestSeller, newItem: CHEGBestSeller): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGBestSeller, newItem: CHEGBestSeller): Boolean {
        // DiffUtil calls this only after areItemsTheSame returns true, and then a different
        // prediction alone marks the row for rebinding.
        return oldItem.prediction == newItem.prediction
    }

}
