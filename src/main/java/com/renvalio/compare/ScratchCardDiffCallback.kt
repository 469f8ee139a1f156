/*
 * Compares scratch cards for DiffUtil: equal ids mark the same item and equals detects changed
 * content, so an edited card keeps its position and is rebound.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard

class ScratchCardDiffCallback : DiffUtil.ItemCallback<CHEGScratchCard>() {

    override fun areItemsTheSame(
        oldItem: CHEGScratchCard,
        newItem: CHEGScratchCard
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldCard: CHEGScratchCard, newCard: CHEGScratchCard): Boolean {
        return oldCard == newCard
    }

}
