/*
 * Holds one product listing record: category ids and names, product name, price, links, page and
 * order numbers, and site details. Each property is nullable and has no default, so every one must
 * be passed.
 */
package com.renvalio.compare.network.model.search

data class CHEGBestSeller(
    val asiNid: Int?,
    val id: Int?,
    val nodeId: String?,
    val catName: String?,
    val productName: String?,
    val price: Int?,
    val href: String?,
    val imgSrc: String?,
    val pageNo: Int?,
    val productGroup: String?,
    val createdDate: String?,
    val orderNo: Int?,
    val siteName: String?,
    val siteLogo: String?,
    val categoryDescription :String?,
    val parentNodeId : String?,
    val parentCategoryName : String?,
    val prediction : String?,
    val rootID : String?,
    val catId : Int?,
    val rootCatId : Int?
)
