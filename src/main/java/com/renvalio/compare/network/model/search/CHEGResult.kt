package com.renvalio.compare.network.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One product found on one site (GetResult, GetSearchedProduct). groupNo and relevanceNo order the
 * results; popularId keys the related offers and gift cards.
 */
@Parcelize
data class CHEGResult(
    val id: Int? = 0,
    val siteId: String? = "",
    val siteName: String? = "",
    val productName: String? = "",
    var price: Double? = 0.0,
    val href: String? = "",
    val imgSrc: String? = "",
    val siteLogo: String? = "",
    val offerTitle: String? = "",
    val affiliateId: String? = "",
    val orderNo: Int? = 0,
    val priceRange: Int? = 0,
    val productGroup: String? = "",
    val productNumber: String? = "",
    val keyword: String? = "",
    val type: String? = "",
    val relevanceNo: Int = 0,
    var groupNo: Int = 0,
    val popularId: Int = 0,
    val categoryID: Int? = 0,
    val parentId: Int? = 0,
    val groupName: String? = "",
    val isPopular: Boolean? = false
) : Parcelable
