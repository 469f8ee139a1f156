/*
 * Carries one voucher's fields between Android components through a Parcel. writeToParcel writes
 * the fields in a fixed order and the Parcel constructor reads them back in that same order, so
 * any field added, removed or reordered must change both together. A nullable id cannot be written
 * directly, so it goes out as a flag int followed by the value. The CREATOR companion is what the
 * framework calls to rebuild instances.
 */
package com.renvalio.compare.network.model.scratchcard

import android.os.Parcel
import android.os.Parcelable

data class CHEGVoucher(
    val id: Int? = 0,
    val offerTitle: String? = "",
    val description: String? = "",
    val couponCode: String? = "",
    val terms: String? = "",
    val discountType: String? = "",
    val discountValue: Double = 0.0,
    val maxDiscountAmount: Double = 0.0,
    val chegCustomerId: Long = 0L,
    val endDate: String? = ""
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write in writeToParcel, or later
     * fields come back shifted.
     */
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null id, otherwise the id follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString()

    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            // Only the flag is written here, so the reader sees 0 and skips reading a value.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(offerTitle)
        dest.writeString(description)
        dest.writeString(couponCode)
        dest.writeString(terms)
        dest.writeString(discountType)
        dest.writeDouble(discountValue)
        dest.writeDouble(maxDiscountAmount)
        dest.writeLong(chegCustomerId)
        dest.writeString(endDate)
    }

    /**
     * 0 tells the framework the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGVoucher> {
        override fun createFromParcel(parcel: Parcel): CHEGVoucher {
            return CHEGVoucher(parcel)
        }

        override fun newArray(size: Int): Array<CHEGVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
