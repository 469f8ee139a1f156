/*
 * Describes a store for filtering. Only siteID and isChecked are non-null, and only isChecked can
 * change.
 */
package com.renvalio.compare.network.model.offers

data class CHEGStoreFilter(
    val siteID: Int,
    val siteName: String?,
    val userId: Long?,
    val favID: Int?,
    val siteRank: Int?,
    val offerCount: Int?,
    val logo: String?,
    val siteUrl: String?,
    val affiliateId: String?,
    val categoryId: Int?,
    val catID: String?,
    var isChecked: Boolean
)
