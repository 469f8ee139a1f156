/*
 * Carries one coupon's reward id, code, title and link as a parcelable value.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Fields default to empty strings but stay nullable, so a JSON null lands as null.
 */
@Parcelize
data class CHEGCouponData(
    @SerializedName("rewardId")
    var rewardId: String? = "",
    @SerializedName("couponCode")
    var couponCode: String? = "",
    @SerializedName("rewardTitle")
    var rewardTitle: String? = "",
    @SerializedName("promoLink")
    var promoLink: String? = ""
): Parcelable
