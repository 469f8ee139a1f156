/*
 * Tells DiffUtil how to compare gift card history entries: items count as the same when they are
 * equal, and their contents when their ids match.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory

class GiftCardHistoryDiffCallback : DiffUtil.ItemCallback<CHEGGiftCardHistory>() {
    override fun areItemsTheSame(
        oldItem: CHEGGiftCardHistory,
        newItem: CHEGGiftCardHistory
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: CHEGGiftCardHistory,
        newItem: CHEGGiftCardHistory
    ) = oldItem.id == newItem.id
}
