/*
 * Diff rules for GiftCard lists: items match only when they are fully equal, and their contents
 * count as unchanged when productId matches.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardDiffCallback4 : DiffUtil.ItemCallback<GiftCard>() {

    override fun areItemsTheSame(oldItem: GiftCard, newItem: GiftCard): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GiftCard, newItem: GiftCard): Boolean {
        return oldItem.productId == newItem.productId
    }

}
