/*
 * Pairs a nullable numeric error code with its nullable text description.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGPaymentError(
    val code: Int?,
    val description: String?
)
