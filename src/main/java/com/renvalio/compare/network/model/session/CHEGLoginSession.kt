/*
 * Moves three nullable strings between Android components by writing them to a Parcel and
 * rebuilding them through CREATOR.
 */
package com.renvalio.compare.network.model.session

import android.os.Parcel
import android.os.Parcelable

data class CHEGLoginSession(
    val virtualId: String?,
    val bName: String?,
    val device: String?
): Parcelable {
    companion object {

        /**
         * JvmField makes CREATOR a plain static field, which the Android Parcelable mechanism
         * looks up when rebuilding instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CHEGLoginSession> {

            // The reads must keep the write order in writeToParcel: virtualId, bName, then device.
            override fun createFromParcel(parcel: Parcel) = CHEGLoginSession(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CHEGLoginSession>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(virtualId)
        writeString(bName)
        writeString(device)
    }

}
