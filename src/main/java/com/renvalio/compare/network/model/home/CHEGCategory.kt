package com.renvalio.compare.network.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A category (GetTopCategorys, GetFavouriteCategory, GetCouponCategory, browse nodes). The
 * parameter order is the order of the "category" table columns that RenvalioDbHelper reads.
 */
@Parcelize
data class CHEGCategory(
    var id: Int?,
    val categoryName: String?,
    val nodeId: String?,
    val parentNodeId: String?,
    val categoryLevel: Int?,
    val searchIndexId: Int?,
    val searchIndexName: String?,
    val parentCategoryName: String?,
    val userId: Long?,
    val categoryLogo: String?,
    val offer: Int?,
    var browseNodeId: String?,
    val offerCount: Int,
    val isBestSeller: Boolean,
    var isFav: Boolean,
    var rootCategoryId: Int?,
    val keyword: String?,
    val productName: String?,
    val popularName: String? = "",
    val isPopular: Boolean? = false,
    val categoryRank: Int? = 0,
    val circularLogo: String? = ""
) : Parcelable
