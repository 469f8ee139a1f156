/*
 * Carries an order's product, amounts, sale flag and gift card request; discountAmount is the only
 * non-nullable number.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGOrder(
    val amount: Long?,
    val bName: String?,
    val productId: Int?,
    val productSKU: String?,
    val rewardPayBalance: Double?,
    val discountAmount: Double,
    val payableAmount: Double?,
    val isSale: Boolean?,
    val type: String = "",
    val giftCardInfo: SendGiftCardRequest?
)
