/*
 * Carries a coupon filter's id, type and checked state, and flattens them into an Android Parcel
 * and back. writeToParcel and the Parcel constructor must handle fields in the same order: the id
 * presence flag, then the id, then the type string, then the checked flag.
 */
package com.renvalio.compare.network.model.offers

import android.os.Parcel
import android.os.Parcelable

data class CHEGCouponFilter(val id: Int?, val filterType: String?, var isChecked: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null id, otherwise the id follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This mirrors the constructor's marker: a null id writes only 0, and any other id writes
        // 1 and then the id.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(filterType)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGCouponFilter> {
        override fun createFromParcel(parcel: Parcel): CHEGCouponFilter {
            return CHEGCouponFilter(parcel)
        }

        override fun newArray(size: Int): Array<CHEGCouponFilter?> {
            return arrayOfNulls(size)
        }
    }
}
