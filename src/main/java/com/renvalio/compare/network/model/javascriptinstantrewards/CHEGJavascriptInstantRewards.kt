package com.renvalio.compare.network.model.javascriptinstantrewards

import android.os.Parcel
import android.os.Parcelable

/**
 * Flattens store success URLs, a success-page script, keywords, a single-page flag and per-store
 * cart entries into a Parcel and back. Both sides must keep the same field order. Cart entries go
 * through CHEGStoreCartInfo's own writeToParcel and CREATOR, so the format here depends on that
 * class's format.
 */
data class CHEGJavascriptInstantRewards(
    val storeSuccessURLs: ArrayList<String>? = arrayListOf(),
    val successPageAndroidScript: String?,
    val successPageKeywords: ArrayList<String>? = arrayListOf(),
    val isSinglePage: Boolean = false,
    val storeCartInfo: ArrayList<CHEGStoreCartInfo>? = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(storeSuccessURLs)
        parcel.writeString(successPageAndroidScript)
        parcel.writeStringList(successPageKeywords)
        // A Parcel has no boolean field, so the flag is stored as 1 or 0; the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isSinglePage) 1 else 0)
        // Presence flag, then size, then each item
        if (storeCartInfo == null) {
            // Writing 0 keeps a null list separate from an empty one. An empty list is written as
            // 1 followed by size 0 and reads back as an empty list, not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeCartInfo.size)
            for (info in storeCartInfo) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGJavascriptInstantRewards> {
        override fun createFromParcel(parcel: Parcel): CHEGJavascriptInstantRewards {
            val storeSuccessURLs = parcel.createStringArrayList()
            val successPageAndroidScript = parcel.readString()
            val successPageKeywords = parcel.createStringArrayList()
            val isSinglePage = parcel.readInt() != 0
            val storeCartInfo: ArrayList<CHEGStoreCartInfo>? = if (parcel.readInt() == 0) {
                null
            } else {
                // Example: the ints 1 and then 2 mean that two CHEGStoreCartInfo records follow,
                // which are read one after another in the order they were written.
                val size = parcel.readInt()
                val list = ArrayList<CHEGStoreCartInfo>(size)
                repeat(size) {
                    list.add(CHEGStoreCartInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return CHEGJavascriptInstantRewards(
                storeSuccessURLs,
                successPageAndroidScript,
                successPageKeywords,
                isSinglePage,
                storeCartInfo
            )
        }

        override fun newArray(size: Int): Array<CHEGJavascriptInstantRewards?> {
            return arrayOfNulls(size)
        }
    }
}
