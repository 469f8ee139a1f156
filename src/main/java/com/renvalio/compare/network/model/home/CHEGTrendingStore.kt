/*
 * Parcels a trending store: an optional numeric id, four strings, and a list of CHEGTrendingData
 * items. writeToParcel emits the id behind a presence int, then the strings, then a count followed
 * by each item's own block. createFromParcel reads in exactly that order, so the two must change
 * together.
 */
package com.renvalio.compare.network.model.home

import android.os.Parcel
import android.os.Parcelable

data class CHEGTrendingStore(
    var id: Int?,
    var bankName: String?,
    var title:String?,
    var imageUrl:String?,
    var webpImageUrl:String?,
    var trendingData:ArrayList<CHEGTrendingData> =ArrayList()
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id 42 writes 1 then 42; null writes only 0. An id of 0 still round-trips, because the
        // flag, not the value, marks null.
        if (id==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(bankName)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(webpImageUrl)
        // The count prefix tells the reader how many item blocks follow; an empty list writes just
        // 0.
        parcel.writeInt(trendingData.size)
        trendingData.forEach {
            it.writeToParcel(parcel,flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGTrendingStore> {
        override fun createFromParcel(parcel: Parcel): CHEGTrendingStore {
            // The second readInt happens only when the flag is nonzero, matching the single int
            // written for a null id.
            val id = parcel.readInt().let { if (it==0) null else parcel.readInt() }
            val bankName = parcel.readString()
            val title = parcel.readString()
            val imageUrl = parcel.readString()
            val webpImageUrl = parcel.readString()
            val size=parcel.readInt()
            val trendingData = ArrayList<CHEGTrendingData>(size)
            // Each item's createFromParcel consumes its whole block, leaving the parcel positioned
            // at the start of the next item.
            for (i in 0 until size) {
                trendingData.add(CHEGTrendingData.createFromParcel(parcel))
            }
            return CHEGTrendingStore(id, bankName, title, imageUrl, webpImageUrl, trendingData)
        }

        override fun newArray(size: Int): Array<CHEGTrendingStore?> {
            return arrayOfNulls(size)
        }
    }

}
