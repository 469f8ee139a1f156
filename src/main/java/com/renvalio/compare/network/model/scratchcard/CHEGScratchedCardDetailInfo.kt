package com.renvalio.compare.network.model.scratchcard

/**
 * Represents detailed information about a scratched card.
 */
data class CHEGScratchedCardDetailInfo(
    // The ID of the scratched card.
    val id: Int,
)
