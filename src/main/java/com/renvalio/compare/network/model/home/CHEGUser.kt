/*
 * Holds a user record read from JSON, with each property bound to its key by @SerializedName so
 * Kotlin names can change without changing the wire format. The string and flag defaults apply
 * only when Kotlin code calls the constructor and leaves out those arguments.
 */
package com.renvalio.compare.network.model.home

import com.google.gson.annotations.SerializedName

/**
 * isRegistered is the only non-nullable property, so every Kotlin caller must pass it.
 */
data class CHEGUser(
    @SerializedName("loginId")
    val loginId: String?,
    @SerializedName("chegCustomerId")
    val chegCustomerId: String?,
    @SerializedName("mobileNo")
    val mobileNo: String?,
    @SerializedName("isRegistered")
    val isRegistered: Boolean,
    @SerializedName("token")
    val token: String?,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("expireDate")
    val expireDate: String?,
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("bannerTime")
    val bannerTime: Int?,
    @SerializedName("isDisplayEmail")
    val isDisplayEmail: Boolean? = true,
    @SerializedName("isDisplayMobile")
    val isDisplayMobile: Boolean? = true,
    @SerializedName("isNewUser")
    val isNewUser: Boolean? = false,
    @SerializedName("defaultUrl")
    val defaultUrl: String? = "",
    @SerializedName("launchUrl")
    val launchUrl: String? = ""
)
