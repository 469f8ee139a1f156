/*
 * Holds one payment-history entry with all-nullable fields and makes it Parcelable by hand.
 * writeToParcel writes each field in a fixed sequence, and CREATOR.createFromParcel reads them
 * back in that same sequence to rebuild the object.
 */
package com.renvalio.compare.network.model.redeem

import android.os.Parcel
import android.os.Parcelable

data class CHEGPaymentHistory(
    val chegCustomerId: String?,
    val balance: Double?,
    var comments: String?,
    val amount: String?,
    val transactionType: String?,
    val requestDate: String?,
    val sitename: String?,
    val orderId: String?,
    val orderDate: String?,
) : Parcelable {

    /**
     * Write order here must match the reads in createFromParcel exactly. Adding, removing or
     * reordering a field on one side alone shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chegCustomerId)
        // a 0/1 flag marks whether a balance value follows
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        parcel.writeString(comments)
        parcel.writeString(amount)
        parcel.writeString(transactionType)
        parcel.writeString(requestDate)
        parcel.writeString(sitename)
        parcel.writeString(orderId)
        parcel.writeString(orderDate)
    }

    /** always returns zero **/
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGPaymentHistory> {
        override fun createFromParcel(parcel: Parcel): CHEGPaymentHistory {
            // Arguments are read positionally in constructor order, and the int flag decides
            // whether a double is consumed. For example, a flag of 0 yields a null balance, and
            // the next read goes to comments.
            return CHEGPaymentHistory(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<CHEGPaymentHistory?> {
            return arrayOfNulls(size)
        }
    }
}
