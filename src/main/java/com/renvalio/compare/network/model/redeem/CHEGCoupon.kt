/*
 * Defines a coupon or reward record that Android can pass between components as a Parcelable.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order.
 * Nullable Int and Long fields are written as a 0/1 presence int, followed by the value only when
 * it is present. Strings are written directly, and the Boolean is written as an int. CREATOR
 * rebuilds instances through the private constructor.
 */
package com.renvalio.compare.network.model.redeem

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except rewardStatus has a default, so callers must always pass rewardStatus. The var
 * fields can be changed after the object is built.
 */
data class CHEGCoupon(

    var id: Int? = 0,
    var siteId: Int? = 0,
    var siteName: String? = "",
    var logo: String? = "",
    var title: String? = "",
    var couponCode: String? = "",
    var couponImage: String? = "",
    var couponDetails: String? = "",
    var termsAndConditions: String? = "",
    var redeemSteps: String? = "",
    var endDate: String? = "",
    var rewardUrl: String? = "",
    var browserType: String? = "",
    var rewardsText: String? = "",
    val rewardStatus: String?,
    val circularbglogo: String? = "",
    val logowithoutbg: String? = "",
    val rewardPopupImage: String? = "",
    val rewardInternal: Long? = 0,
    val trackLink: String? = "",
    val formattedExpiryDate: String? = "",
    val isAutoRedeem: Boolean = false,

    ): Parcelable {
    // Nullable numbers are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * The write order must match the reads in the private constructor exactly, because a Parcel
     * has no field names. Adding, removing or reordering a field here without the same change
     * there shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A mutable property cannot be smart-cast, so it is copied to a local before the null
        // check lets writeInt take it as Int.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val siteId = this.siteId
        if (siteId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(siteId)
        }
        parcel.writeString(siteName)
        parcel.writeString(logo)
        parcel.writeString(title)
        parcel.writeString(couponCode)
        parcel.writeString(couponImage)
        parcel.writeString(couponDetails)
        parcel.writeString(termsAndConditions)
        parcel.writeString(redeemSteps)
        parcel.writeString(endDate)
        parcel.writeString(rewardUrl)
        parcel.writeString(browserType)
        parcel.writeString(rewardsText)
        parcel.writeString(rewardStatus)
        parcel.writeString(circularbglogo)
        parcel.writeString(logowithoutbg)
        parcel.writeString(rewardPopupImage)
        // A null rewardInternal writes only the 0 flag, so the reader skips readLong. A value such
        // as 5 writes 1, then 5L.
        val rewardInternal = this.rewardInternal
        if (rewardInternal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rewardInternal)
        }
        parcel.writeString(trackLink)
        parcel.writeString(formattedExpiryDate)
        // The reader treats any nonzero int as true, so true round-trips as 1 and false as 0.
        parcel.writeInt(if (isAutoRedeem) 1 else 0)
    }

    /**
     * Zero means no content flags, such as a file descriptor, are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<CHEGCoupon> {
        override fun createFromParcel(parcel: Parcel): CHEGCoupon {
            return CHEGCoupon(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, ready to be filled in.
         */
        override fun newArray(size: Int): Array<CHEGCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
