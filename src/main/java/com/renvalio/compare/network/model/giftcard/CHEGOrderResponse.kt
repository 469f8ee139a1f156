/*
 * Order ID, status, message and URL; each defaults to an empty string.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGOrderResponse(
    val orderID: String? = "",
    val status: String? = "",
    val message: String? = "",
    val url: String? = ""
)
