/*
 * Matches gift cards between list versions for DiffUtil using equals for both checks. A card that
 * is not equal to its old version is treated as removed and re-inserted rather than updated.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil

import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardDiffCallback2 : DiffUtil.ItemCallback<GiftCard>() {
    override fun areItemsTheSame(oldItem: GiftCard, newItem: GiftCard): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GiftCard, newItem: GiftCard): Boolean {
        return oldItem == newItem
    }


}
