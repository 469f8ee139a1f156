/*
 * Holds one displayed item that may carry a coupon, gift card or store, and flattens it to and
 * from an Android Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion passes incoming parcels to that
 * constructor. Each nested object is preceded by an int flag, so absent ones cost a single int.
 */
package com.renvalio.compare.network.model.health

import android.os.Parcel
import android.os.Parcelable
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.home.CHEGStore

data class CHEGHealth(
    val id: Int,
    val bankName : String?,
    val title : String?,
    val imageURL : String?,
    val webpImage : String?,
    val type : String?,
    val bannerRank : Int,
    val keyword : String?,
    val coupon : CHEGOffer?,
    val giftcard : GiftCard?,
    val store : CHEGStore?,
    val location : ArrayList<String>?,
    val hyperLink :String?,
    val lottieImage : String?,
    val filterType : ArrayList<String>?,
    val isBanner : Boolean,
    val browserType : String?,
    val displayName : String,
    val trackLink1 : String?="",
    val trackLink2 : String?="",
    val typeInfo : String
):Parcelable {
    /**
     * Every read must match the write order below, because moving or adding one field shifts all
     * later ones. If displayName or typeInfo was written as null, the !! throws a
     * NullPointerException here.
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
        if (parcel.readInt() == 0) null else CHEGOffer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GiftCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CHEGStore.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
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
        // Flag 0 means null. Flag 1 is followed by the coupon's own fields, which the
        // constructor's readInt() == 0 check then reads back.
        if (coupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupon.writeToParcel(parcel, flags)
        }
        if (giftcard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            giftcard.writeToParcel(parcel, flags)
        }
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        // A null list is still written, so createStringArrayList hands back null rather than an
        // empty list.
        parcel.writeStringList(location)
        parcel.writeString(hyperLink)
        parcel.writeString(lottieImage)
        parcel.writeStringList(filterType)
        // The Boolean is stored as an int, and reading treats any nonzero value as true.
        parcel.writeInt(if (isBanner) 1 else 0)
        parcel.writeString(browserType)
        parcel.writeString(displayName)
        parcel.writeString(trackLink1)
        parcel.writeString(trackLink2)
        parcel.writeString(typeInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGHealth> {
        override fun createFromParcel(parcel: Parcel): CHEGHealth {
            return CHEGHealth(parcel)
        }

        /**
         * The framework fills these null slots itself.
         */
        override fun newArray(size: Int): Array<CHEGHealth?> {
            return arrayOfNulls(size)
        }
    }

}
