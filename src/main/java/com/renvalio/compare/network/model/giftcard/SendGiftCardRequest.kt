/*
 * Wraps a single Custom value as a Parcelable. It writes nothing of its own, so the parcel holds
 * exactly the bytes Custom writes, and Custom's CREATOR reads them back.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable

data class SendGiftCardRequest(
    val custom: Custom = Custom()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        Custom.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written because custom is non-null by type, so the constructor reads
        // Custom straight from the current parcel position.
        custom.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SendGiftCardRequest> {
        override fun createFromParcel(parcel: Parcel, ): SendGiftCardRequest {
            return SendGiftCardRequest(parcel)
        }

        override fun newArray(size: Int): Array<SendGiftCardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
