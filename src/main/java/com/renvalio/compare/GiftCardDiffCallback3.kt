/*
 * Lets DiffUtil match gift cards by productId and treat them as unchanged only when the whole
 * objects are equal.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.giftcard.GiftCard

class GiftCardDiffCallback3 : DiffUtil.ItemCallback<GiftCard>() {

    override fun areItemsTheSame(oldGiftCard: GiftCard, newGiftCard: GiftCard): Boolean {
        return oldGiftCard.productId == newGiftCard.productId
    }

    override fun areContentsTheSame(oldGiftCard: GiftCard, newGiftCard: GiftCard): Boolean {
        // Called only for pairs that areItemsTheSame has already matched by productId.
        return oldGiftCard == newGiftCard
    }
}
