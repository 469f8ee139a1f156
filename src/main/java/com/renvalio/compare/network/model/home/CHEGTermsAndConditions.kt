/*
 * Holds a terms entry with an optional numeric id and text, and parcels it by hand. Because the
 * nullable id can't go into writeInt directly, it is written as a presence flag followed by the
 * value, and Creator reads it back in the same order.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable

data class CHEGTermsAndConditions(var id: Int? = null, var text: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val currentId = id
        // For example, id 5 writes 1 then 5, while a null id writes a single 0 and no value.
        if (currentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentId)
        }
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<CHEGTermsAndConditions> {
        override fun createFromParcel(parcel: Parcel): CHEGTermsAndConditions {
            return CHEGTermsAndConditions(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CHEGTermsAndConditions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CHEGTermsAndConditions> = Creator()
    }
}
