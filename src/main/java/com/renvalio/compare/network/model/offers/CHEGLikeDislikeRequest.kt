/*
 * Pairs a user details id and a coupon id with an integer type.
 */
package com.renvalio.compare.network.model.offers

data class CHEGLikeDislikeRequest(
    val ChegUserDetailsId: String?,
    val CouponId: Int?,
    val Type: Int?
)
