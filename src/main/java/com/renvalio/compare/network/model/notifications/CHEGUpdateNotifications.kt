/*
 * Wraps one notification id so it can cross an Android Parcel, written and read back as a single
 * Int.
 */
package com.renvalio.compare.network.model.notifications

import android.os.Parcel
import android.os.Parcelable

data class CHEGUpdateNotifications constructor(val id: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CHEGUpdateNotifications> {
        override fun createFromParcel(parcel: Parcel): CHEGUpdateNotifications {
            return CHEGUpdateNotifications(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CHEGUpdateNotifications?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CHEGUpdateNotifications> = Creator()
    }
}
