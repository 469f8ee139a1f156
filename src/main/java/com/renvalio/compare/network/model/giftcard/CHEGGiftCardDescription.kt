/*
 * Holds seven optional text fields for a gift card's offer, terms and redemption descriptions, and
 * moves them through an Android Parcel. writeToParcel writes the strings in declaration order, and
 * the Parcel constructor reads them back by position. CREATOR rebuilds an equal copy only while
 * both lists keep the same order. A null field goes through writeString and readString and comes
 * back as null.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable

data class CHEGGiftCardDescription (

    var offerDescription: String? = null ,
    var offerTermsAndConditions:String? = null,
    var description:String? = null,
    var termsLink:String? = null,
    var termsAndCondition:String?=null,
    var redeemDescription:String?=null,
    var cardDescription:String?=null,

    ): Parcelable {
    /**
     * Reads are positional: the first string read becomes offerDescription and the seventh becomes
     * cardDescription.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerDescription)
        parcel.writeString(offerTermsAndConditions)
        parcel.writeString(description)
        parcel.writeString(termsLink)
        parcel.writeString(termsAndCondition)
        parcel.writeString(redeemDescription)
        parcel.writeString(cardDescription)
    }

    /**
     * Zero declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGGiftCardDescription> {
        override fun createFromParcel(parcel: Parcel): CHEGGiftCardDescription {
            return CHEGGiftCardDescription(parcel)
        }

        override fun newArray(size: Int): Array<CHEGGiftCardDescription?> {
            return arrayOfNulls(size)
        }
    }
}
