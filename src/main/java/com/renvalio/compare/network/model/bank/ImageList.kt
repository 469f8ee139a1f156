/*
 * Holds two image URL strings for a banner and writes them to a Parcel in declaration order, which
 * CHEGBankBanners relies on when it reads nested image lists.
 */
package com.renvalio.compare.network.model.bank

import android.os.Parcel
import android.os.Parcelable

data class ImageList(
    var imageUrl_V: String? = null,
    var imageUrl_h: String? = null,
) :Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageList> {
        override fun createFromParcel(parcel: Parcel): ImageList {
            // Reads must follow the write order, with imageUrl_V first and then imageUrl_h.
            return ImageList(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ImageList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl_V)
        parcel.writeString(imageUrl_h)
    }
}
