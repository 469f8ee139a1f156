package com.renvalio.compare.network.model.banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A dashboard banner (GetDashboardBannerInfo). type and typeInfo tell where a tap leads; the two
 * track links are hit once per impression.
 */
@Parcelize
data class CHEGBanner(
    val id: Int,
    val bankName: String?,
    val title: String?,
    val imageURL: String?,
    val webpImage: String?,
    val type: String?,
    val location: ArrayList<String>?,
    val lottieImage: String?,
    val browserType: String?,
    val trackLink1: String? = "",
    val trackLink2: String? = "",
    val typeInfo: String?
) : Parcelable
