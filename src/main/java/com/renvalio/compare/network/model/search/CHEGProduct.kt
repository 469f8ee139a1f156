/*
 * Holds product strings, a nullable Long price and five nullable Int ids, and makes them
 * Parcelable. The default values apply only when Kotlin callers omit arguments, and parceling
 * carries nulls through unchanged. writeToParcel and the Parcel constructor must agree on order
 * and encoding.
 */
package com.renvalio.compare.network.model.search

import android.os.Parcel
import android.os.Parcelable

data class CHEGProduct(
    val productName: String?, val siteName: String? = "", val keyword: String? = "",
    val groupName: String? = "", val type: String? = "", val price: Long? = 0,
    val id: Int? = 0, val categoryID: Int? = 0, val groupNo: Int? = 0, val parentId: Int? = 0,
    val popularID: Int? = 0
) : Parcelable {
    /**
     * The Int fields go through readValue and writeValue, which tag each value's type so null
     * round-trips, while the price relies on the explicit flag written before it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null price
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(siteName)
        parcel.writeString(keyword)
        parcel.writeString(groupName)
        parcel.writeString(type)
        // Example: a price of 2599 is written as the int 1 followed by the long 2599, while a null
        // price is written as the int 0 alone, so the reader skips readLong.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price)
        }
        parcel.writeValue(id)
        parcel.writeValue(categoryID)
        parcel.writeValue(groupNo)
        parcel.writeValue(parentId)
        parcel.writeValue(popularID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CHEGProduct> {
        override fun createFromParcel(parcel: Parcel): CHEGProduct {
            return CHEGProduct(parcel)
        }

        override fun newArray(size: Int): Array<CHEGProduct?> {
            return arrayOfNulls(size)
        }
    }
}
