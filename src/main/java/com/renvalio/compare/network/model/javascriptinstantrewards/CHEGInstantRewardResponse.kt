/*
 * Carries five nullable strings through an Android Parcel: writeToParcel writes them in
 * declaration order, and CREATOR reads them back in that same order. If either side is reordered,
 * every later field shifts.
 */
package com.renvalio.compare.network.model.javascriptinstantrewards

import android.os.Parcel
import android.os.Parcelable

data class CHEGInstantRewardResponse(
    val status: String?,
    val message: String?,
    val icon: String?,
    val title: String?,
    val image: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGInstantRewardResponse> {
        override fun createFromParcel(parcel: Parcel): CHEGInstantRewardResponse {
            // Each readString result may be null, and every constructor parameter accepts null, so
            // a null that was written comes back as null.
            return CHEGInstantRewardResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CHEGInstantRewardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
