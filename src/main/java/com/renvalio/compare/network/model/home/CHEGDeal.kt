/*
 * Groups a list of offers with a nullable id, category name and user id, as a parcelable value.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CHEGDeal(
    val id: Int?,
    val categoryName: String?,
    val userId: Long?,
    val offers: List<CHEGOffer>
) : Parcelable
