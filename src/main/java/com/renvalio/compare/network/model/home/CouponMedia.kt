/*
 * Carries a coupon's id, language id and four image paths between Android components by writing
 * them to a Parcel and reading them back. A Parcel has no field names, so writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. CREATOR is the static entry
 * Android looks up to rebuild instances.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable

data class CouponMedia(
    var id: Int?,
    var languageId: Int?,
    var bannerImage: String?,
    var webBannerImage: String?,
    var webpBannerImage: String?,
    var webpOfferImage: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag (0 = null, 1 = present) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // For id = 7 this writes 1 and then 7. For null it writes only 0, and the reader treats
        // that as null without reading a value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val languageId = this.languageId
        if (languageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languageId)
        }
        parcel.writeString(bannerImage)
        parcel.writeString(webBannerImage)
        parcel.writeString(webpBannerImage)
        parcel.writeString(webpOfferImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponMedia> {
        override fun createFromParcel(parcel: Parcel): CouponMedia {
            return CouponMedia(parcel)
        }

        override fun newArray(size: Int): Array<CouponMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponMedia> = Creator()
    }
}
