/*
 * Carries a filter's name, selection state, item count and type, and lets Android pass it through
 * a Parcel, with writeToParcel writing fields in the fixed order the Parcel constructor reads them
 * back.
 */
package com.renvalio.compare.network.model.bestsellers

import android.os.Parcel
import android.os.Parcelable

data class FilterType(
    val filterName: String?,
    var isSelected: Boolean?,
    var count: Int?,
    val type: String?,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),

        ) {
    }

    /**
     * Write order must match the secondary constructor's read order exactly, or every later field
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterName)
        // Mutable properties cannot be smart-cast, so each is copied to a local before the null
        // check.
        val selected = isSelected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as an int, so false writes presence 1 then 0.
            parcel.writeInt(if (selected) 1 else 0)
        }
        val itemCount = count
        if (itemCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemCount)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the required name CREATOR when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            return FilterType(parcel)
        }

        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }

}
