package com.renvalio.compare.network.model.scratchcard

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a scratch card object.
 *
 * @property id The unique identifier of the scratch card.
 * @property offerTitle The title of the offer associated with the scratch card.
 * @property description The description of the offer.
 * @property couponCode The coupon code associated with the scratch card.
 * @property discountType The type of discount associated with the scratch card.
 * @property endDate The end date of the scratch card offer.
 * @property couponImage The URL of the coupon image.
 * @property type The type of scratch card.
 * @property typeInfo Additional information about the scratch card type.
 * @property siteName The name of the website associated with the scratch card.
 * @property isSeen Indicates whether the scratch card has been seen.
 * @property scratchAutoClick Indicates whether the scratch card should automatically click.
 * @property coverImage The URL of the cover image for the scratch card.
 * @property formattedExpiryDate The formatted expiry date of the scratch card.
 * @property isTap Indicates whether the scratch card has been tapped.
 * @property expiryDate The expiry date of the scratch card.
 */
data class CHEGScratchCard(
    var id: String? = "",
    var offerTitle: String? = "",
    var description: String? = "",
    var couponCode: String? = "",
    var discountType: String? = "",
    var endDate: String? = "",
    var couponImage: String? = "",
    var type: String? = "",
    var typeInfo: String? = "",
    var siteName: String? = "",
    var isSeen: Boolean? = false,
    var scratchAutoClick: Boolean? = false,
    var coverImage: String?,
    var formattedExpiryDate: String?,
    var isTap: Boolean? = false,
    var expiryDate: String? = ""
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, and a nullable Boolean reads
     * its value only when the presence flag is nonzero, so null comes back as null. Reordering
     * either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    ) {

    }

    /**
     * Any field added, removed or moved here must change the same way in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(offerTitle)
        parcel.writeString(description)
        parcel.writeString(couponCode)
        parcel.writeString(discountType)
        parcel.writeString(endDate)
        parcel.writeString(couponImage)
        parcel.writeString(type)
        parcel.writeString(typeInfo)
        parcel.writeString(siteName)
        // Each nullable Boolean is written as a presence flag and then, only when non-null, its
        // value, so true writes 1 then 1 and null writes a single 0.
        parcel.writeInt(if (isSeen != null) 1 else 0)
        isSeen?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (scratchAutoClick != null) 1 else 0)
        scratchAutoClick?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(coverImage)
        parcel.writeString(formattedExpiryDate)
        parcel.writeInt(if (isTap != null) 1 else 0)
        isTap?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(expiryDate)
    }

    /**
     * Zero means the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<CHEGScratchCard> {
        override fun createFromParcel(parcel: Parcel): CHEGScratchCard {
            return CHEGScratchCard(parcel)
        }

        override fun newArray(size: Int): Array<CHEGScratchCard?> {
            return arrayOfNulls(size)
        }
    }
}
