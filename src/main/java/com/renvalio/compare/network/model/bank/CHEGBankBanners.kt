/*
 * Holds one bank banner offer and moves it through an Android Parcel field by field. writeToParcel
 * and createFromParcel must keep the same order: ten nullable strings, then the image count and
 * each ImageList's two strings, then three more strings.
 */
package com.renvalio.compare.network.model.bank

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CHEGBankBanners(
    var bannerLink: String ? = null,
    var trackLink: String ? = null,
    var trackLinkExt: String ? = null,
    var href: String ? = null,
    var offerId: String ? = null,
    var title: String ? = null,
    var typeOffer: String ? = null,
    var description: String ? = null,
    var language: String ? = null,
    var logo: String ? = null,
    var imageList: ArrayList<ImageList>,
    var expiryDate: String ? = null,
    var brandName: String ? = null ,
    var discountPercentage: String ? = null,

    ):Parcelable
{
    companion object CREATOR : Parcelable.Creator<CHEGBankBanners> {
        override fun createFromParcel(parcel: Parcel): CHEGBankBanners {
            // The arguments are positional, so each readString lines up with a constructor
            // parameter in the write order. Swapping any pair would silently move values between
            // fields.
            return CHEGBankBanners(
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
                ArrayList<ImageList>().apply {
                    // The size is read here because writeToParcel writes imageList.size right
                    // after logo. For example, two images are written as a 2 followed by four
                    // strings.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ImageList.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CHEGBankBanners?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerLink)
        parcel.writeString(trackLink)
        parcel.writeString(trackLinkExt)
        parcel.writeString(href)
        parcel.writeString(offerId)
        parcel.writeString(title)
        parcel.writeString(typeOffer)
        parcel.writeString(description)
        parcel.writeString(language)
        parcel.writeString(logo)
        // imageList is non-null, so only its length and its contents are written, with no null
        // marker.
        parcel.writeInt(imageList.size)
        imageList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(expiryDate)
        parcel.writeString(brandName)
        parcel.writeString(discountPercentage)
    }

}
