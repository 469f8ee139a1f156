/*
 * Wraps a list of bank banners and writes it into an Android Parcel as a count followed by each
 * banner's own fields. It rebuilds the list by reading that count and then the banners back in the
 * same order.
 */
package com.renvalio.compare.network.model.bank

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CGTopBanners (
    var topOffers     : ArrayList<CHEGBankBanners>,

):Parcelable
{
    companion object CREATOR : Parcelable.Creator<CGTopBanners> {
        override fun createFromParcel(parcel: Parcel): CGTopBanners {
            val topOffers = ArrayList<CHEGBankBanners>()
            // The count written first decides how many banners are read, and a zero yields an
            // empty list.
            val size = parcel.readInt()
            repeat(size) {
                topOffers.add(CHEGBankBanners.CREATOR.createFromParcel(parcel))
            }
            return CGTopBanners(topOffers)
        }

        override fun newArray(size: Int): Array<CGTopBanners?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the banners so that createFromParcel knows how many to read
        // back.
        parcel.writeInt(topOffers.size)
        topOffers.forEach { topOffer ->
            topOffer.writeToParcel(parcel, flags)
        }
    }

}
