/*
 * Holds one trending category record and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order. A Parcel carries no field names, so both must change together;
 * reordering one shifts every later read. The framework rebuilds instances through the public
 * CREATOR field.
 */
package com.renvalio.compare.network.model.trendingcategories

import android.os.Parcel
import android.os.Parcelable

data class CHEGTrendingCategories(
    val id: Int,
    val categoryName: String?,
    val browseNodeId: Int?,
    val categoryLevel: Int?,
    val active: String?,
    val parentCategoryName: String?,
    val userId: Int?,
    val categoryLogo: String?,
    val imgFile: String?,
    val flag: String?,
    val catDescrp: String?,
    val categoryRank: Int?,
    val webCategoryLogo: String?,
    val webImgFile: String?,
    val webFlag: String?,
    val parentCatId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // writeString accepts null, so the nullable String fields need no presence flag, unlike
        // the Int? fields.
        parcel.writeString(categoryName)
        // Nullable ints are written as a presence flag (0 = null, 1 = present) followed by the value
        if (browseNodeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(browseNodeId)
        }
        if (categoryLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryLevel)
        }
        parcel.writeString(active)
        parcel.writeString(parentCategoryName)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(categoryLogo)
        parcel.writeString(imgFile)
        parcel.writeString(flag)
        parcel.writeString(catDescrp)
        if (categoryRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryRank)
        }
        parcel.writeString(webCategoryLogo)
        parcel.writeString(webImgFile)
        parcel.writeString(webFlag)
        // parentCatId is non-null like id, so it is written without a flag; it is the last value
        // read back.
        parcel.writeInt(parentCatId)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    class Creator : Parcelable.Creator<CHEGTrendingCategories> {
        override fun createFromParcel(parcel: Parcel): CHEGTrendingCategories {
            // Arguments are read in the write order. A null browseNodeId was written as a single
            // 0, so the value read is skipped. A browseNodeId of 42 was written as 1 then 42, so
            // 42 is read back.
            return CHEGTrendingCategories(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<CHEGTrendingCategories?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CHEGTrendingCategories> = Creator()
    }
}
