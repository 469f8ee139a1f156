/*
 * Compares easy-nav entries for DiffUtil, using equals for both identity and content, so an entry
 * with any changed field is removed and reinserted rather than updated.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.home.CHEGEasyNav

class EasyNavDiffCallback : DiffUtil.ItemCallback<CHEGEasyNav>() {

    override fun areItemsTheSame(
        oldItem: CHEGEasyNav,
        newItem: CHEGEasyNav
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CHEGEasyNav,
        newItem: CHEGEasyNav
    ): Boolean {
        return oldItem == newItem
    }

}
