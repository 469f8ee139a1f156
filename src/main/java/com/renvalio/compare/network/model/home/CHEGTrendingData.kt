/*
 * Carries one trending home item (four strings, an optional offer, gift card and store, and two
 * flags) through an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay mirror
 * images: four strings, then three nested objects each behind a presence int, then the two
 * booleans as ints. A Parcel is read purely by position, so adding, removing or reordering a field
 * on one side without the other shifts every later read.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable
import com.renvalio.compare.network.model.giftcard.GiftCard

data class CHEGTrendingData(
    var title:String?,
    var type:String?,
    var imageURL:String?,
    var subtitle:String?,
    var coupons: CHEGOffer?,
    var giftcards: GiftCard?,
    var stores: CHEGStore?,
    var isExclusive:Boolean,
    var isDeal:Boolean,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(imageURL)
        parcel.writeString(subtitle)
        // The nested object's fields are written inline with no type marker, so the reader must
        // call that same class's createFromParcel, as at 60.
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupons!!.writeToParcel(parcel, flags)
        }
        if (giftcards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftcards!!.writeToParcel(parcel, flags)
        }
        if (stores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stores!!.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints; the reader treats any nonzero value as true, so true writes 1
        // and reads back true.
        parcel.writeInt(if (isExclusive) 1 else 0)
        parcel.writeInt(if (isDeal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<CHEGTrendingData> {
        override fun createFromParcel(parcel: Parcel): CHEGTrendingData {
            // Nullable parcelables are preceded by a presence flag (0 = null)
            return CHEGTrendingData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else CHEGOffer.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else GiftCard.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else CHEGStore.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested length, e.g. size 3 gives [null, null,
         * null].
         */
        override fun newArray(size: Int): Array<CHEGTrendingData?> {
            return arrayOfNulls(size)
        }
    }
}
