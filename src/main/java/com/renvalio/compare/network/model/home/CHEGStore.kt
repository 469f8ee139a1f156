/*
 * Holds one store record and copies it to and from an Android Parcel by hand. Fields are written
 * and read strictly in constructor order. isFav is stored as an int flag, and the nullable numbers
 * siteRank, offerCount and id go through writeValue so that nulls are preserved. Any change to the
 * field list must be made in both writeToParcel and createFromParcel at the same position. A
 * mismatch shifts every later value, and a string landing where an Int? cast is expected fails at
 * runtime.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * A store (GetTopStores, GetFavouriteStore, the stores of a category). The fields follow the
 * columns of the "store" table; isFav is toggled on the device and sent with
 * InsertUserFavouriteStore.
 */
data class CHEGStore(
    val siteID: Int = 0,
    val siteName: String? = "",
    val userId: String? = "",
    val favID: String? = "",
    val siteRank: Int? = 0,
    val offerCount: Int? = 0,
    val logo: String? = "",
    val href: String? = "",
    val affiliateId: String? = "",
    val categoryId: String? = "",
    val catID: String? = "",
    var isFav: Boolean = false,
    val offerTitle: String? = "",
    val termsAndConditions: String? = "",
    val offerDescription: String? = "",
    val advertiserDetails: String? = "",
    val rewardStatus: String? = "",
    val categoryName: String? = "",
    val circularbglogo: String? = "",
    val logowithoutbg: String? = "",
    val id: Int? = 0,
    val browserType: String? = ""
) : Parcelable {

    // Written and read in declaration order; nullable numbers go through writeValue.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // siteID is non-null and is written with writeInt; it is read back by the first readInt.
        parcel.writeInt(siteID)
        parcel.writeString(siteName)
        parcel.writeString(userId)
        parcel.writeString(favID)
        // siteRank and offerCount are the fifth and sixth values; both are nullable and are read
        // back with readValue as Int?.
        parcel.writeValue(siteRank)
        parcel.writeValue(offerCount)
        parcel.writeString(logo)
        parcel.writeString(href)
        parcel.writeString(affiliateId)
        parcel.writeString(categoryId)
        parcel.writeString(catID)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0. The reader uses
        // readInt() != 0, so any non-zero value restores true.
        parcel.writeInt(if (isFav) 1 else 0)
        parcel.writeString(offerTitle)
        parcel.writeString(termsAndConditions)
        parcel.writeString(offerDescription)
        parcel.writeString(advertiserDetails)
        parcel.writeString(rewardStatus)
        parcel.writeString(categoryName)
        parcel.writeString(circularbglogo)
        parcel.writeString(logowithoutbg)
        // id is nullable, unlike siteID, and is the twenty-first value.
        parcel.writeValue(id)
        parcel.writeString(browserType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGStore> {
        override fun createFromParcel(parcel: Parcel): CHEGStore {
            val loader = CHEGStore::class.java.classLoader
            // Arguments are positional, so each read below must sit where the write of the same
            // field sits in writeToParcel.
            return CHEGStore(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CHEGStore?> {
            return arrayOfNulls(size)
        }
    }
}
