/*
 * Tells a list differ that two gift cards are the same row when their productId matches, and that
 * they need no rebind only when oldItem == newItem holds.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardDiffCallback : DiffUtil.ItemCallback<GiftCard>() {
    override fun areItemsTheSame(
        oldItem: GiftCard,
        newItem: GiftCard
    ): Boolean = oldItem.productId == newItem.productId

    override fun areContentsTheSame(
        oldItem: GiftCard,
        newItem: GiftCard
    ): Boolean = oldItem == newItem
}
