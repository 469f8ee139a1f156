/*
 * Holds one store's offer details, filled from JSON through Gson's field names and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. The coupon list is written as a
 * presence flag, then its size, then each coupon's own parcel data. The static CREATOR field hands
 * out the Creator.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CHEGStoreOffers(
    @SerializedName("siteId")
    var siteId: String? = "",

    @SerializedName("offerTitle")
    var offerTitle: String? = "",

    @SerializedName("browserType")
    var browserType: String? = "",

    @SerializedName("storeTimeline")
    var storeTimeline: String? = "",

    @SerializedName("storeType")
    var storeType: String? = "",

    @SerializedName("promoLink")
    var promoLink: String? = "",

    @SerializedName("storeTerms")
    var storeTerms: ArrayList<String>? = ArrayList(),

    @SerializedName("brandDescription")
    var brandDescription: ArrayList<String>? = ArrayList(),

    @SerializedName("couponData")
    var couponData: ArrayList<CHEGCouponData>? = ArrayList(),

    @SerializedName("popUpImage")
    var popUpImage: String? = "",

    @SerializedName("isAutoPopup")
    var isAutoPopup: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, so a new field
     * has to go at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteId)
        parcel.writeString(offerTitle)
        parcel.writeString(browserType)
        parcel.writeString(storeTimeline)
        parcel.writeString(storeType)
        parcel.writeString(promoLink)
        parcel.writeStringList(storeTerms)
        parcel.writeStringList(brandDescription)
        // Coupon list: presence flag, then size and each item
        val coupons = couponData
        // A null list writes only the 0 flag and reads back as null. An empty list writes 1 then
        // size 0 and reads back as an empty list, so the two cases stay distinct.
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            for (coupon in coupons) {
                // Each coupon's data goes inline here, so the reader must consume it with
                // CHEGCouponData's creator at this exact spot.
                coupon.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(popUpImage)
        // The Boolean is stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isAutoPopup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CHEGStoreOffers> {
        override fun createFromParcel(parcel: Parcel): CHEGStoreOffers {
            val siteId = parcel.readString()
            val offerTitle = parcel.readString()
            val browserType = parcel.readString()
            val storeTimeline = parcel.readString()
            val storeType = parcel.readString()
            val promoLink = parcel.readString()
            // createStringArrayList pairs with writeStringList, so a null list comes back as null.
            val storeTerms = parcel.createStringArrayList()
            val brandDescription = parcel.createStringArrayList()
            val couponData: ArrayList<CHEGCouponData>?
            if (parcel.readInt() == 0) {
                couponData = null
            } else {
                // For example, flag 1 then size 2 leads to two coupons being read in sequence,
                // each consuming its own bytes.
                val size = parcel.readInt()
                couponData = ArrayList(size)
                for (index in 0 until size) {
                    couponData.add(parcelableCreator<CHEGCouponData>().createFromParcel(parcel))
                }
            }
            val popUpImage = parcel.readString()
            val isAutoPopup = parcel.readInt() != 0
            return CHEGStoreOffers(
                siteId, offerTitle, browserType, storeTimeline, storeType, promoLink,
                storeTerms, brandDescription, couponData, popUpImage, isAutoPopup
            )
        }

        override fun newArray(size: Int): Array<CHEGStoreOffers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CHEGStoreOffers> = Creator()
    }

}
