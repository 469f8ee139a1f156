/*
 * Compares CHEGHealthFilter items for DiffUtil using equals for both identity and content, so any
 * changed filter is diffed as a removal plus an insertion.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.health.CHEGHealthFilter

class HealthFilterDiffCallback : DiffUtil.ItemCallback<CHEGHealthFilter>() {
    override fun areItemsTheSame(oldItem: CHEGHealthFilter, newItem: CHEGHealthFilter): Boolean {
            return oldItem == newItem

    }

    override fun areContentsTheSame(oldItem: CHEGHealthFilter, newItem: CHEGHealthFilter): Boolean {
        return oldItem == newItem
    }
}
