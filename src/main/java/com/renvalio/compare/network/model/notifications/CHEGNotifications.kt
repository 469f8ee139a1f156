/*
 * Lets a notification record cross an Android Parcel: writeToParcel writes the id and then four
 * strings, Creator rebuilds the object from them, and the companion's CREATOR exposes that Creator
 * as a static field.
 */
package com.renvalio.compare.network.model.notifications

import android.os.Parcel
import android.os.Parcelable

data class CHEGNotifications(
    val id: Int,
    val chegCustomerID: String,
    var message: String,
    var notificationType: String,
    var channelType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(chegCustomerID)
        parcel.writeString(message)
        parcel.writeString(notificationType)
        parcel.writeString(channelType)
    }

    /**
     * Zero declares that the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CHEGNotifications> {
        override fun createFromParcel(parcel: Parcel): CHEGNotifications {
            // Reads the fields in the exact order writeToParcel wrote them; a null string throws
            // here because all four string fields are non-null.
            return CHEGNotifications(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CHEGNotifications?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CHEGNotifications> = Creator()
    }
}
