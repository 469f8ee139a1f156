/*
 * Carries a best-sellers filter with a list of range strings and makes it Parcelable, so instances
 * can be written to and rebuilt from a Parcel; writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package com.renvalio.compare.network.model.bestsellers

import android.os.Parcel
import android.os.Parcelable

//cheg selected best sellers filter
data class BestSellersFilterResponse(
    val filterName:String?,
    val value:String?,
    val type:String?,
    var isSelected:Boolean = false,
    var range:MutableList<String>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        parcel.writeString(value)
        parcel.writeString(type)
        // The Boolean is stored as an int: 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeStringList(range)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BestSellersFilterResponse> = object : Parcelable.Creator<BestSellersFilterResponse> {
            // Reads the fields in exactly the order writeToParcel wrote them. Changing either
            // order alone would assign values to the wrong fields.
            override fun createFromParcel(parcel: Parcel): BestSellersFilterResponse {
                return BestSellersFilterResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList() as MutableList<String>
                )
            }

            override fun newArray(size: Int): Array<BestSellersFilterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
