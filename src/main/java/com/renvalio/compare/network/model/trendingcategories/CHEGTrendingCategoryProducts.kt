/*
 * Plain data holder for one product under a trending category; fields the source may omit are
 * nullable, and it is not Parcelable.
 */
package com.renvalio.compare.network.model.trendingcategories

data class CHEGTrendingCategoryProducts(
    val id: Int,
    val catId: Int?,
    val parentCatId: Int?,
    val siteId: Int?,
    val siteName: String?,
    val productName: String?,
    val price: Double?,
    val href: String?,
    val imgSrc: String?,
    val asin: String?,
    val siteLogo: String?,
    val bankName: String?,
    val productRank: Int?,
    val active: Boolean
)
