/*
 * Holds one category record whose fields are all nullable, and makes it Parcelable so it can
 * travel inside an Android Parcel. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel reads them back by position into the constructor, so the two lists must
 * stay in the same order. Adding, removing or reordering a field means changing both.
 */
package com.renvalio.compare.network.model.clo

import android.os.Parcel
import android.os.Parcelable

data class CLOCategory(
    val id: Int? = null,
    val categoryName: String? = null,
    val browseNodeId: String? = null,
    val categoryLevel: Int? = null,
    val active: String? = null,
    val parentCategoryName: String? = null,
    val userId: Int? = null,
    val categoryLogo: String? = null,
    val imgFile: String? = null,
    val flag: String? = null,
    val catDescrp: String? = null,
    val categoryRank: Int? = null,
    val webCategoryLogo: String? = null,
    val webImgFile: String? = null,
    val webFlag: String? = null,
    val parentCatId: Int? = null,
    val bankName: String? = null,
    val cloCategoryId: Int? = null
) : Parcelable {

    /**
     * Returns 0 because the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable ints are written as a presence marker followed by the value.
            if (id == null) writeInt(0) else { writeInt(1); writeInt(id) }
            // Strings need no marker because writeString accepts null and readString gives it back
            // as null.
            writeString(categoryName)
            writeString(browseNodeId)
            // For example, a categoryLevel of 3 writes the ints 1 then 3, while null writes only
            // 0.
            if (categoryLevel == null) writeInt(0) else { writeInt(1); writeInt(categoryLevel) }
            writeString(active)
            writeString(parentCategoryName)
            if (userId == null) writeInt(0) else { writeInt(1); writeInt(userId) }
            writeString(categoryLogo)
            writeString(imgFile)
            writeString(flag)
            writeString(catDescrp)
            if (categoryRank == null) writeInt(0) else { writeInt(1); writeInt(categoryRank) }
            writeString(webCategoryLogo)
            writeString(webImgFile)
            writeString(webFlag)
            if (parentCatId == null) writeInt(0) else { writeInt(1); writeInt(parentCatId) }
            writeString(bankName)
            // This is the last field, so the reader must consume exactly this many values or later
            // Parcel data would be misread.
            if (cloCategoryId == null) writeInt(0) else { writeInt(1); writeInt(cloCategoryId) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CLOCategory> {
        override fun createFromParcel(parcel: Parcel): CLOCategory {
            // Kotlin evaluates arguments left to right, so each marker is read before its value,
            // and the value is read only when the marker is nonzero.
            return CLOCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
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
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CLOCategory?> {
            return arrayOfNulls(size)
        }
    }
}
