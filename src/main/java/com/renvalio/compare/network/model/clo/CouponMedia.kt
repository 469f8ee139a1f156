/*
 * Parcels a coupon's id, language id and four image strings. For example, a null id writes a
 * single 0, while an id of 42 writes 1 and then 42. The reader checks each flag before reading any
 * value, so the order of writes and reads must match exactly.
 */
package com.renvalio.compare.network.model.clo

import android.os.Parcel
import android.os.Parcelable

data class CouponMedia(
    var id : Int?,
    var languageId: Int?,
    var bannerImage : String?,
    var webBannerImage : String?,
    var webpBannerImage: String?,
    var webpOfferImage:String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        languageId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // The four image strings use writeString, which also carries null values through
        // unchanged.
        parcel.writeString(bannerImage)
        parcel.writeString(webBannerImage)
        parcel.writeString(webpBannerImage)
        parcel.writeString(webpOfferImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CouponMedia> {
        override fun createFromParcel(inParcel: Parcel): CouponMedia {
            // Named arguments are evaluated in written order. So each flag is read before its
            // value, and the string reads follow in the same order as the writes.
            return CouponMedia(
                id = if (inParcel.readInt() == 0) null else inParcel.readInt(),
                languageId =  if (inParcel.readInt() == 0) null else inParcel.readInt(),
                bannerImage = inParcel.readString(),
                webBannerImage = inParcel.readString(),
                webpBannerImage = inParcel.readString(),
                webpOfferImage = inParcel.readString()
            )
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
