package com.renvalio.compare.network.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Defaults to an empty list, so a no-argument instance holds no cards.
 */
@Parcelize
data class CHEGBrandCards (
    var displayGiftCard: ArrayList<DisplayGiftCard> = arrayListOf()
) : Parcelable
