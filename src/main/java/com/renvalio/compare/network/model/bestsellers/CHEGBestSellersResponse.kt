/*
 * Describes one best-seller product listing with its site, pricing, image, link and grouping
 * details; every field is nullable, and only price can be reassigned.
 */
package com.renvalio.compare.network.model.bestsellers

data class CHEGBestSellersResponse(
    val id:Int?,
    val siteName:String?,
    val productName:String?,
    var price:Double?,
    val href:String?,
    val imgSrc:String?,
    val affiliateId:String?,
    val orderNo:Int?,
    val productTypeName:String?,
    val productGroup:String?,
    val relevanceNo:Int?,
    val priceRange:Int?,
    val groupNo:String?,
    val displayType:String?,
    val siteLogo:String?,
    val createdDate:String?,
    val searchedProductName:String?
)
