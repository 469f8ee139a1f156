/*
 * Bank, user and order identifiers plus an amount that defaults to 0.0.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGPaymentRequest(
    val bankName: String?,
    val bankUserId: String?,
    val order_id: String?,
    val razorpay_amount: Double = 0.0
)
