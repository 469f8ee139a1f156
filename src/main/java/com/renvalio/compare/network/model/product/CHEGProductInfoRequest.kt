/*
 * Holds a product and its context as one immutable value: store, advertiser, price, search
 * keyword, bank, device, offer, session identifiers and a nested CHEGOffer.
 */
package com.renvalio.compare.network.model.product

import com.renvalio.compare.network.model.home.CHEGOffer

/**
 * All nineteen fields are nullable and have no defaults, so every caller must pass each argument,
 * using null where a value is absent.
 */
data class CHEGProductInfoRequest(
    val AdvertiserName: String?,
    val StoreId: Int?,
    val CategoryName: String?,
    val ProductName: String?,
    val ProductURL: String?,
    val Price: Int?,
    val ASINNumber: String?,
    val SearchedKeyword: String?,
    val BankName: String?,
    val DeviceType: String?,
    val DeviceBrowser: String?,
    val OfferID: Int?,
    val OfferName: String?,
    val TripID: String?,
    val SessionID: String?,
    val PreLoginId: String?,
    val pageName: String?,
    val chegOffer: CHEGOffer?,
    val offerTitle: String?
)
