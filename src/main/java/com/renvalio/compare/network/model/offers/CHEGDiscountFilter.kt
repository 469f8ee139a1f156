/*
 * Carries a discount filter's name, selected flag and list of string values, and writes them to an
 * Android Parcel and reads them back in the same order.
 */
package com.renvalio.compare.network.model.offers

import android.os.Parcel
import android.os.Parcelable

data class CHEGDiscountFilter(val filterName: String?, var isSelected: Boolean, val values: List<String>) : Parcelable {
    /**
     * If the list read back is null, the non-null assertion throws, so values is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        // The Boolean is stored as an int, 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGDiscountFilter> {
        override fun createFromParcel(parcel: Parcel): CHEGDiscountFilter {
            return CHEGDiscountFilter(parcel)
        }

        override fun newArray(size: Int): Array<CHEGDiscountFilter?> {
            return arrayOfNulls(size)
        }
    }
}
