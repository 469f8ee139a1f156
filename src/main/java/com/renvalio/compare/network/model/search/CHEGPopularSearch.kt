/*
 * Holds fourteen nullable strings and makes them Parcelable so Android can pass instances between
 * components. The secondary constructor reads the strings back in exactly the order writeToParcel
 * writes them. CREATOR is the hook the platform calls to rebuild single instances and to allocate
 * typed arrays.
 */
package com.renvalio.compare.network.model.search

import android.os.Parcel
import android.os.Parcelable

data class CHEGPopularSearch(
    val prediction: String?, val cheg_Cat: String?, val flip_Cat: String?, val keyword: String?, val nodeId: String?,
    val parentNodeId: String?, val rootID: String?, val rootCategoryName: String?,
    val filtervalue1: String?, val filtername1: String?,
    val filtervalue2:String?, val filtername2: String?,
    val filtervalue3:String?,val filtername3: String?
) : Parcelable {
    /**
     * Reads positionally, so adding, removing or reordering a property needs the same change in
     * writeToParcel, or every later field shifts into the wrong slot.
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
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prediction)
        parcel.writeString(cheg_Cat)
        parcel.writeString(flip_Cat)
        parcel.writeString(keyword)
        parcel.writeString(nodeId)
        parcel.writeString(parentNodeId)
        parcel.writeString(rootID)
        parcel.writeString(rootCategoryName)
        parcel.writeString(filtervalue1)
        parcel.writeString(filtername1)
        parcel.writeString(filtervalue2)
        parcel.writeString(filtername2)
        parcel.writeString(filtervalue3)
        parcel.writeString(filtername3)
    }

    /**
     * Zero says no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGPopularSearch> {
        override fun createFromParcel(parcel: Parcel): CHEGPopularSearch {
            return CHEGPopularSearch(parcel)
        }

        override fun newArray(size: Int): Array<CHEGPopularSearch?> {
            return arrayOfNulls(size)
        }
    }
}
