/*
 * Pairs a retailer's non-null site name with its integer site id.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGGiftCardRetailer(
    val siteName: String,
    val siteId: Int
)
