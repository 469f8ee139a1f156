/*
 * Carries two nullable identifiers that can cross Android component boundaries as a Parcel.
 */
package com.renvalio.compare.network.model.redeem

import android.os.Parcel
import android.os.Parcelable

data class CHEGBankReward(
    val virtualId: String?,
    val sessionId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(virtualId)
            writeString(sessionId)
        }
    }


    class Creator : Parcelable.Creator<CHEGBankReward> {
        override fun createFromParcel(parcel: Parcel): CHEGBankReward {
            // Reads must match writeToParcel order, virtualId then sessionId, or the values swap.
            return CHEGBankReward(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CHEGBankReward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CHEGBankReward> = Creator()

    }
}
