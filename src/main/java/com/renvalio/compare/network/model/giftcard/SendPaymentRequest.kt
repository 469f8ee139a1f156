/*
 * Carries a payment request, with an optional nested SendGiftCardRequest, as a Parcelable.
 * writeToParcel and the Parcel constructor must mirror each other field by field. Each nullable
 * number and giftcardInfo is preceded by an int flag (0 for null, 1 for present), while strings
 * are written directly, so reordering or adding a field on one side only shifts every later read.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable

data class SendPaymentRequest(
    var bName: String,
    var productId: Int? = 0,
    var productSKU: String? = "",
    var amount: Long? = 0L,
    var discountAmount: Double? = 0.0,
    var rewardPayBalance: Double? = 0.0,
    var payableAmount: Double? = 0.0,
    var IsSale: Boolean = false,
    var type: String? = "",
    var sessionId: String = "",
    val giftcardInfo: SendGiftCardRequest?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A parcel holding null for bName or sessionId
     * throws NullPointerException at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else SendGiftCardRequest.CREATOR.createFromParcel(parcel)
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bName)
        // Example: productId 5 writes 1 then 5, and null writes only 0. The reader sees the 0 and
        // reads no value.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // productId is a var, so it is not smart-cast after the null check, and the elvis is
            // needed only to satisfy the Int type.
            parcel.writeInt(productId ?: 0)
        }
        parcel.writeString(productSKU)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount ?: 0)
        }

        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount ?: 0.0)
        }

        if (rewardPayBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rewardPayBalance ?: 0.0)
        }
        if (payableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount ?: 0.0)
        }
        // IsSale has no null case, so it takes one int, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (IsSale) 1 else 0)

        parcel.writeString(type)
        parcel.writeString(sessionId)
        // Flag 1 precedes the nested request's own fields, which SendGiftCardRequest.CREATOR then
        // reads in place.
        if (giftcardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftcardInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SendPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): SendPaymentRequest {
            return SendPaymentRequest(parcel)
        }

        override fun newArray(size: Int): Array<SendPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
