package com.renvalio.compare.network.model.javascriptinstantrewards

import android.os.Parcel
import android.os.Parcelable

data class CHEGStoreCartInfo(
    val url: String,
    val orderAmountScriptAndroid: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(orderAmountScriptAndroid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGStoreCartInfo> {
        override fun createFromParcel(parcel: Parcel): CHEGStoreCartInfo {
            // Both properties are non-null, so a null read from the parcel becomes an empty string
            // instead of failing.
            return CHEGStoreCartInfo(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<CHEGStoreCartInfo?> {
            return arrayOfNulls(size)
        }
    }
}
