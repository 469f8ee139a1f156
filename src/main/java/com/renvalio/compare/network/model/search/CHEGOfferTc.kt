/*
 * Holds an offer's title, description, terms and advertiser text; only id is non-null.
 */
package com.renvalio.compare.network.model.search

data class CHEGOfferTc(
    val id: Int,
    val siteName: String?,
    val offerTitle: String?,
    val termsAndConditions: String?,
    val offerDescription: String?,
    val advertiserDetails: String?
)
