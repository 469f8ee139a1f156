/*
 * Carries one city and location record across Android Parcel boundaries. writeToParcel writes the
 * eight fields in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two sequences must change together or fields will swap. The companion's CREATOR
 * hands the framework a Creator instance for rebuilding objects.
 */
package com.renvalio.compare.network.model.clo

import android.os.Parcel
import android.os.Parcelable

data class CityLocationDetails(
    val cityId:Int,
    val city:String?,
    val topCity:Boolean,
    val state:String?,
    val locationId:Int,
    val cLOtype:Int,
    val rowTypeId:Int,
    val location:String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityId)
        // Null strings survive the round trip, because writeString and readString both carry null.
        parcel.writeString(city)
        // Parcel has no boolean primitive here, so true is stored as 1 and false as 0. On read,
        // any nonzero int becomes true.
        parcel.writeInt(if (topCity) 1 else 0)
        parcel.writeString(state)
        parcel.writeInt(locationId)
        parcel.writeInt(cLOtype)
        parcel.writeInt(rowTypeId)
        parcel.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CityLocationDetails> {
        override fun createFromParcel(inParcel: Parcel): CityLocationDetails {
            return CityLocationDetails(
                cityId = inParcel.readInt(),
                city = inParcel.readString(),
                topCity = inParcel.readInt() != 0,
                state = inParcel.readString(),
                locationId = inParcel.readInt(),
                cLOtype = inParcel.readInt(),
                rowTypeId = inParcel.readInt(),
                location = inParcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<CityLocationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a plain static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CityLocationDetails> = Creator()
    }
}
