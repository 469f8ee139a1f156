/*
 * Carries the status, message and gift card order from a submission, with Parcelable written by
 * hand. writeToParcel writes the two strings and then the order, and createFromParcel reads them
 * back in that same order, so both sides must change together.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CHEGGiftCardSubmitResponse(
    val status: String = "",
    val message: String = "",
    val giftCardInfo: ChegGiftCardOrder = ChegGiftCardOrder()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // The order is written inline, without a class name prefix
        giftCardInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<CHEGGiftCardSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): CHEGGiftCardSubmitResponse {
            // Null strings read back become empty, matching the defaults.
            return CHEGGiftCardSubmitResponse(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcelableCreator<ChegGiftCardOrder>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CHEGGiftCardSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
