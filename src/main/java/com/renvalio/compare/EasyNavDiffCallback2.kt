/*
 * Compares CHEGEasyNav items for RecyclerView diffing; identity and content both use equals, so an
 * edited item counts as removed and re-added.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGEasyNav

class EasyNavDiffCallback2 : DiffUtil.ItemCallback<CHEGEasyNav>() {
    override fun areItemsTheSame(oldItem: CHEGEasyNav, newItem: CHEGEasyNav): Boolean = oldItem == newItem
    override fun areContentsTheSame(
        oldItem: CHEGEasyNav,
        newItem: CHEGEasyNav
    ): Boolean = oldItem == newItem
}
