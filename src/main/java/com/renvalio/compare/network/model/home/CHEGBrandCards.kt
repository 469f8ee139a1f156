/*
 * Wraps a mutable list of gift cards that can be passed between Android components as a
 * Parcelable.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcelable
import com.renvalio.compare.network.model.giftcard.GiftCard

import kotlinx.parcelize.Parcelize

@Parcelize
data class CHEGBrandCards (
    var displayGiftCard: ArrayList<GiftCard> = arrayListOf()
) : Parcelable
