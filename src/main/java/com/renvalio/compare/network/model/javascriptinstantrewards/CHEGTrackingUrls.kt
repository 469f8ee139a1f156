package com.renvalio.compare.network.model.javascriptinstantrewards

import android.os.Parcel
import android.os.Parcelable

/**
 * Bundles a site id, trip id, tracked URLs text and device type and round-trips them through a
 * Parcel. The int is written first, then three strings, matching the order in which CREATOR reads
 * them.
 */
data class CHEGTrackingUrls(
    val siteId: Int,
    val tripID: String,
    val trackedUrls: String,
    val deviceType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(siteId)
        parcel.writeString(tripID)
        parcel.writeString(trackedUrls)
        parcel.writeString(deviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGTrackingUrls> {
        override fun createFromParcel(parcel: Parcel): CHEGTrackingUrls {
            // Each string falls back to an empty string when the parcel yields null, because the
            // constructor requires non-null values.
            return CHEGTrackingUrls(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<CHEGTrackingUrls?> {
            return arrayOfNulls(size)
        }
    }
}
