/*
 * Holds just one field: a nullable Razorpay payment identifier string.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGPaymentSuccess(
    val razorpayPaymentId: String?
)
