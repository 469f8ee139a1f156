/*
 * Models one local offer record and lets Android pass it between components by hand-writing it to
 * a Parcel and rebuilding it. writeToParcel writes every property in constructor order, and
 * Creator.createFromParcel reads the values back in that same order as positional constructor
 * arguments. Nullable numbers and booleans go out as a presence flag followed by the value. The
 * media list goes out as a flag, a size, then each item. Any property added, removed or reordered
 * must be changed at the same spot in both methods, or every later value is read from the wrong
 * position.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * Most properties default to null or a fixed string, but couponLeft, couponMedia, offerType,
 * browserType, typeId and imageURL have no default, so every caller must pass them. typeId and
 * storyButtonText are non-null and are read back with !!.
 */
data class CHEGLocalOffers(
    var id: Int = 0,
    var couponType: String? = null,
    var merchantName: String? = null,
    var offer: String? = null,
    var couponCode: String? = null,
    var merchantUrl: String? = null,
    var category: String? = null,
    var bankName: String? = null,
    var cardType: String? = null,
    var promoLink: String? = null,
    var offerDetail: String? = null,
    var merchantURLAffl: String? = null,
    var merchantLogo: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var terms: String? = null,
    var offerRedemption: String? = null,
    var discount: String? = null,
    var bannerImage: String? = null,
    var categoryId: Int? = null,
    var catId: String? = null,
    var siteId: Int? = null,
    var userId: Int? = null,
    var discountType: String? = null,
    var discountAmount: Int? = null,
    var offerAdditionalLink: String? = null,
    var offerAdditionalInfo: String? = null,
    var isBankBanner: String? = null,
    var percentageValue: Int? = null,
    var transactionId: String? = null,
    var termsLink: String? = null,
    var likeCount: String? = null,
    var redeemTitle : String? = null,
    var termsAndConditions: String? = null,
    var offerTitle: String? = null,
    var couponSource: String? = null,
    var isAdded: Boolean? = null,
    var isActivating: Boolean = false,
    var status: String? = "",
    var couponLeft: Int?,
    val couponMedia: ArrayList<CouponMedia>?,
    val offerType: String?,
    val bgColour: String? = "FFFFFF",
    val browserType: String?,
    var type: String? = "",
    val typeId: String,
    val imageURL: String?,
    val circularbglogo: String? = "",
    val logowithoutbg: String? = "",
    val storyButtonText: String ="",
) : Parcelable {

    // Strings are written directly with writeString, which accepts null. Each nullable Int or
    // Boolean costs one or two ints, so the stream layout depends on which values are present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)

        parcel.writeString(couponType)
        parcel.writeString(merchantName)
        parcel.writeString(offer)
        parcel.writeString(couponCode)
        parcel.writeString(merchantUrl)
        parcel.writeString(category)
        parcel.writeString(bankName)
        parcel.writeString(cardType)
        parcel.writeString(promoLink)
        parcel.writeString(offerDetail)
        parcel.writeString(merchantURLAffl)
        parcel.writeString(merchantLogo)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(terms)
        parcel.writeString(offerRedemption)
        parcel.writeString(discount)
        parcel.writeString(bannerImage)
        // For example, categoryId = 5 writes 1 then 5, while null writes only 0. The reader
        // consumes one int and yields null, keeping later fields aligned.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }
        parcel.writeString(catId)
        if (siteId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(siteId!!)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        }
        parcel.writeString(discountType)
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountAmount!!)
        }
        parcel.writeString(offerAdditionalLink)
        parcel.writeString(offerAdditionalInfo)
        parcel.writeString(isBankBanner)
        if (percentageValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentageValue!!)
        }
        parcel.writeString(transactionId)
        parcel.writeString(termsLink)
        parcel.writeString(likeCount)
        parcel.writeString(redeemTitle)
        parcel.writeString(termsAndConditions)
        parcel.writeString(offerTitle)
        parcel.writeString(couponSource)
        // isAdded is stored as three states: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
        if (isAdded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdded!!) 1 else 0)
        }
        // isActivating is non-null, so it takes a single int with no presence flag.
        parcel.writeInt(if (isActivating) 1 else 0)
        parcel.writeString(status)
        if (couponLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponLeft!!)
        }
        // Presence flag, then the size, then each item
        val media = couponMedia
        // With two items this writes 1, then 2, then each item's own data. The reader must consume
        // each CouponMedia exactly as its writeToParcel produced it.
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (item in media) {
                // The same flags are passed through, so each item is written under the caller's
                // write options.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(offerType)
        parcel.writeString(bgColour)
        parcel.writeString(browserType)
        parcel.writeString(type)
        // typeId cannot be null here, and the reader applies !! at the matching position.
        parcel.writeString(typeId)
        parcel.writeString(imageURL)
        parcel.writeString(circularbglogo)
        parcel.writeString(logowithoutbg)
        // storyButtonText is the last value written, so it must remain the final read in
        // createFromParcel.
        parcel.writeString(storyButtonText)
    }


    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Reads happen inside the constructor argument list. Kotlin evaluates arguments left to right,
    // so each argument consumes the next value in write order.
    class Creator : Parcelable.Creator<CHEGLocalOffers> {
        override fun createFromParcel(parcel: Parcel): CHEGLocalOffers {
            // An expression like if (parcel.readInt() == 0) null else parcel.readInt() reads the
            // flag and then reads the value only when the flag is nonzero. Booleans are rebuilt by
            // comparing the read int with 0.
            return CHEGLocalOffers(
                parcel.readInt(),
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
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 means couponMedia was null when written, and no size or items
                    // follow.
                    null
                } else {
                    // The size comes before any item, and the list is allocated with exactly that
                    // capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<CouponMedia>(size)
                    for (index in 0 until size) {
                        // Each call reads one CouponMedia from the current parcel position, so
                        // items come back in their written order.
                        list.add(CouponMedia.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Builds an array of the requested size with every slot null, for parcels that carry
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<CHEGLocalOffers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CHEGLocalOffers> = Creator()
    }
}
