/*
 * A DiffUtil callback that compares CHEGHealth items only by equals.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.health.CHEGHealth

class HealthDiffCallback : DiffUtil.ItemCallback<CHEGHealth>() {
    /**
     * Items count as the same only when equal, so an edited item is never reported as an in-place
     * change.
     */
    override fun areItemsTheSame(oldItem: CHEGHealth, newItem: CHEGHealth): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CHEGHealth, newItem: CHEGHealth): Boolean {
        return oldItem == newItem
    }
}
