/*
 * Carries a nullable request date and a nullable data string.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGGiftCardGetResponse(
    val requestdate: String?,
    val data: String?
)
