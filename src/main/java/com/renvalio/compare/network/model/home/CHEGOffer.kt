/*
 * Holds one coupon or deal record and copies it to and from an Android Parcel by hand, so it can
 * travel in bundles and intents. writeToParcel writes each field in constructor order.
 * CREATOR.createFromParcel reads them back in that same order straight into the positional
 * constructor. The two sequences must therefore stay aligned: adding, removing or reordering a
 * field on one side only shifts every later value. Non-null Int fields use writeInt and readInt,
 * while nullable Int fields use writeValue and readValue so that a null survives the round trip.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * A coupon or deal of a store (GetAllOffers, GetOfferByStoreId, GetOfferByCategoryId, ...).
 * catId holds a comma-separated list of category ids; discountType is "Rs" or "%".
 */
data class CHEGOffer(
    val id: Int = 0,
    val siteId: Int? = 0,
    val siteName: String? = "",
    val merchantName: String? = "",
    val offer: String? = "",
    val offerTitle: String? = "",
    val category: String? = "",
    val promoLink: String? = "",
    val browserType: String? = "",
    val couponCode: String? = "",
    val couponType: String? = "",
    val discountType: String? = "",
    val discountAmount: Int = 0,
    val catId: String? = "",
    val categoryId: Int? = 0,
    val bannerImage: String? = "",
    val squareBannerImg: String? = "",
    val extracashback: String? = "",
    val endDate: String? = "",
    val logo: String? = "",
    val termsAndConditions: String? = "",
    val offerDescription: String? = "",
    val hyperLink: String? = "",
    val type: String? = ""
) : Parcelable {

    // Written and read in declaration order; nullable numbers go through writeValue.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is written first with writeInt; it matches the first readInt in createFromParcel.
        parcel.writeInt(id)
        // writeValue tags the value with its type, so a null siteId comes back as null rather than
        // 0.
        parcel.writeValue(siteId)
        parcel.writeString(siteName)
        parcel.writeString(merchantName)
        parcel.writeString(offer)
        parcel.writeString(offerTitle)
        parcel.writeString(category)
        parcel.writeString(promoLink)
        parcel.writeString(browserType)
        parcel.writeString(couponCode)
        parcel.writeString(couponType)
        parcel.writeString(discountType)
        // discountAmount is non-null and is the thirteenth value, matched by the second readInt in
        // createFromParcel.
        parcel.writeInt(discountAmount)
        parcel.writeString(catId)
        // categoryId is the fifteenth value and is nullable; the catId string just before it is a
        // separate field and goes through writeString.
        parcel.writeValue(categoryId)
        parcel.writeString(bannerImage)
        parcel.writeString(squareBannerImg)
        parcel.writeString(extracashback)
        parcel.writeString(endDate)
        parcel.writeString(logo)
        parcel.writeString(termsAndConditions)
        parcel.writeString(offerDescription)
        parcel.writeString(hyperLink)
        parcel.writeString(type)
    }

    /**
     * The parcel carries no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGOffer> {
        override fun createFromParcel(parcel: Parcel): CHEGOffer {
            // The loader is handed to both readValue calls, which restore siteId and categoryId.
            val loader = CHEGOffer::class.java.classLoader
            return CHEGOffer(
                parcel.readInt(),
                parcel.readValue(loader) as Int?,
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
                parcel.readInt(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives the framework an empty array of the requested size to fill with unparcelled
         * offers.
         */
        override fun newArray(size: Int): Array<CHEGOffer?> {
            return arrayOfNulls(size)
        }
    }
}
