/*
 * Carries one redeem record as mutable properties, nullable except createdDate and
 * formattedExpiryDate; every default is zero or empty, so a no-argument instance can be built.
 */
package com.renvalio.compare.network.model.redeem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling from the constructor properties, so instances can pass through
 * Intents and Bundles.
 */
@Parcelize
data class CHEGShoppingTrip(
    var id: Int? = 0,
    var chegcustomerid: Long? = 0,
    var bankName : String? = "",
    var rewardDate : String? = "",
    var userEarnings : Double? = 0.0,
    var title : String? = "",
    var status : String? = "",
    var logo : String? = "",
    var couponcode: String? = "",
    var type : String? = "",
    var typeInfo : String? = "",
    var siteName : String? = "",
    var expiryDate : String? = "",
    var createdDate : String = "",
    var formattedExpiryDate: String = "",

    ) : Parcelable
