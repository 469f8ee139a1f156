/*
 * Holds one store record as 31 nullable string fields and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the fields in declaration order, and the CREATOR
 * companion rebuilds an object through the Parcel constructor, which reads them back in that same
 * order. The two lists must stay aligned, because a Parcel carries values by position and not by
 * name.
 */
package com.renvalio.compare.network.model.clo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a String that defaults to null, so a record can be built with only some values
 * set and the others left null.
 */
data class CLOStore(
    val id: String? = null,
    val siteName: String? = null,
    val searchUrl: String? = null,
    val singleUrl: String? = null,
    val active: String? = null,
    val siteRank: String? = null,
    val logo: String? = null,
    val webpLogo: String? = null,
    val siteUrl: String? = null,
    val affiliateId: String? = null,
    val payout: String? = null,
    val fileName: String? = null,
    val bankName: String? = null,
    val affiliateType: String? = null,
    val imgFile: String? = null,
    val flag: String? = null,
    val webpFlag: String? = null,
    val affiliateStatus: String? = null,
    val affiliateContactName: String? = null,
    val affiliateContactEmail: String? = null,
    val affiliateContactPhone: String? = null,
    val siteSubId: String? = null,
    val bankSubId: String? = null,
    val merchantSubId: String? = null,
    val termsAndConditions: String? = null,
    val offerDescription: String? = null,
    val siteBase64: String? = null,
    val advertiserDetails: String? = null,
    val href: String? = null,
    val siteSource: String? = null,
    val siteCity: String? = null
) : Parcelable {
    /**
     * Each readString call fills the next constructor parameter in declaration order. The first
     * read becomes id and the thirty-first becomes siteCity, which mirrors writeToParcel. A new
     * field must be added at the same position in both places, or every later value shifts into
     * the wrong property.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes all 31 fields in declaration order, with nulls included, and ignores flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(siteName)
        parcel.writeString(searchUrl)
        parcel.writeString(singleUrl)
        parcel.writeString(active)
        parcel.writeString(siteRank)
        parcel.writeString(logo)
        parcel.writeString(webpLogo)
        parcel.writeString(siteUrl)
        parcel.writeString(affiliateId)
        parcel.writeString(payout)
        parcel.writeString(fileName)
        parcel.writeString(bankName)
        parcel.writeString(affiliateType)
        parcel.writeString(imgFile)
        parcel.writeString(flag)
        parcel.writeString(webpFlag)
        parcel.writeString(affiliateStatus)
        parcel.writeString(affiliateContactName)
        parcel.writeString(affiliateContactEmail)
        parcel.writeString(affiliateContactPhone)
        parcel.writeString(siteSubId)
        parcel.writeString(bankSubId)
        parcel.writeString(merchantSubId)
        parcel.writeString(termsAndConditions)
        parcel.writeString(offerDescription)
        parcel.writeString(siteBase64)
        parcel.writeString(advertiserDetails)
        parcel.writeString(href)
        parcel.writeString(siteSource)
        parcel.writeString(siteCity)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the platform can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CLOStore> {
        override fun createFromParcel(parcel: Parcel): CLOStore {
            return CLOStore(parcel)
        }

        /**
         * The returned array is filled with nulls, and the caller fills the slots.
         */
        override fun newArray(size: Int): Array<CLOStore?> {
            return arrayOfNulls(size)
        }
    }

}
