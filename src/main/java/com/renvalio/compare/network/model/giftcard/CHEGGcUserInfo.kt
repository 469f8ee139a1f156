/*
 * Holds a reference, names, emails, a mobile number and a self flag, and moves them through an
 * Android Parcel. writeToParcel writes the six strings and then the flag, and the Parcel
 * constructor reads them back in the same order. CREATOR uses that constructor, so both sides must
 * keep the same order.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable

data class CHEGGcUserInfo (
    var refno: String? = "",
    var name: String? = "",
    var senderEmailId: String? = "",
    var RecipientEmailId: String? = "",
    var RecipientName: String? = "",
    var RecipientMobNo: String? = "",
    var isself: Boolean? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refno)
        parcel.writeString(name)
        parcel.writeString(senderEmailId)
        parcel.writeString(RecipientEmailId)
        parcel.writeString(RecipientName)
        parcel.writeString(RecipientMobNo)
        // Copied into a local so the null check smart-casts, which the mutable property itself
        // does not allow.
        val isself = isself
        if (isself == null) {
            parcel.writeInt(0)
        } else {
            // Example: false writes 1 then 0, read back as false; null writes only the 0.
            parcel.writeInt(1)
            parcel.writeInt(if (isself) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGGcUserInfo> {
        override fun createFromParcel(parcel: Parcel): CHEGGcUserInfo {
            return CHEGGcUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<CHEGGcUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
