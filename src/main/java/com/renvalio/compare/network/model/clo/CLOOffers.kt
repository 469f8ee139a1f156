/*
 * Carries one offer entry (bank, banner, coupon, gift card, store, location and category details)
 * between Android components by flattening it into a Parcel. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back in that same order. The two lists
 * must stay aligned field for field, because reordering or inserting a field on one side shifts
 * every later read. The nested coupon, gift card, store and media objects use their own parcel
 * code, inlined into the same stream.
 */
package com.renvalio.compare.network.model.clo

import android.os.Parcel
import android.os.Parcelable

import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.home.CHEGStore

/**
 * is_added is the only var, so it can be toggled after construction, and it travels through the
 * parcel with the other fields.
 */
data class CLOOffers(
    val id: Int,
    val bankName: String?,
    val title: String?,
    val imageURL: String?,
    val webpImage: String?,
    val type: String?,
    val bannerRank: Int,
    val keyword: String?,
    val coupon: CHEGOffer,
    val giftcard: GiftCard,
    val store: CHEGStore,
    val location: java.util.ArrayList<String>?,
    val hyperLink: String?,
    val lottieImage: String?,
    val filterType: java.util.ArrayList<String>?,
    val isBanner: Boolean,
    val browserType: String,
    val displayName: String,
    var is_added: Boolean = false,
    val customCategoryHref: String?,
    val categoryId: Int,
    val categoryName: String?,
    val cityLocationDetails: java.util.ArrayList<CityLocationDetails>?,
    val couponMedia: com.renvalio.compare.network.model.clo.CouponMedia,
    val offerType: String?

) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, and booleans come back from ints where any
     * non-zero value counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        CHEGOffer.CREATOR.createFromParcel(parcel),
        GiftCard.CREATOR.createFromParcel(parcel),
        CHEGStore.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size follows, then the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The list is presized to the written count, and a size of 0 gives an empty list,
            // which stays distinct from the null case.
            val details = java.util.ArrayList<CityLocationDetails>(size)
            var index = 0
            while (index != size) {
                details.add(CityLocationDetails.CREATOR.createFromParcel(parcel))
                index++
            }
            details
        },
        CouponMedia.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(bankName)
        parcel.writeString(title)
        parcel.writeString(imageURL)
        parcel.writeString(webpImage)
        parcel.writeString(type)
        parcel.writeInt(bannerRank)
        parcel.writeString(keyword)
        // Nested objects are written without a null marker, so the reading side assumes each one
        // is present, which holds because these properties are non-null.
        coupon.writeToParcel(parcel, flags)
        giftcard.writeToParcel(parcel, flags)
        store.writeToParcel(parcel, flags)
        // writeStringList marks a null list with -1, which createStringArrayList turns back into
        // null.
        parcel.writeStringList(location)
        parcel.writeString(hyperLink)
        parcel.writeString(lottieImage)
        parcel.writeStringList(filterType)
        parcel.writeInt(if (isBanner) 1 else 0)
        parcel.writeString(browserType)
        parcel.writeString(displayName)
        parcel.writeInt(if (is_added) 1 else 0)
        parcel.writeString(customCategoryHref)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        val details = cityLocationDetails
        if (details == null) {
            parcel.writeInt(0)
        } else {
            // A two-entry list writes 1, then 2, then the two records, while a null list writes
            // only 0.
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
        couponMedia.writeToParcel(parcel, flags)
        parcel.writeString(offerType)
    }

    /**
     * No special-object flags are reported for this type.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CLOOffers> {
        override fun createFromParcel(parcel: Parcel): CLOOffers {
            return CLOOffers(parcel)
        }

        /**
         * Array slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<CLOOffers?> {
            return arrayOfNulls(size)
        }
    }
}
