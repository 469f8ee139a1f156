/*
 * Holds one gift card offer's fields and makes it Parcelable by hand. writeToParcel writes every
 * field in a fixed order, and createFromParcel reads them back in that same order, so any field
 * that is added, removed or reordered in one must be changed the same way in the other. Nullable
 * Int and Boolean values carry a leading 0/1 presence flag, while strings and the string list rely
 * on Parcel's own null handling. The method list is written as a count of maps, then for each map
 * its entry count and its key/value pairs.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcel
import android.os.Parcelable

/**
 * isSet and choosenAmount are var, so they can change after construction, and they still count in
 * equals and hashCode because they sit in the primary constructor. Defaults apply only when a
 * caller omits an argument, and createFromParcel passes every argument explicitly.
 */
data class GiftCard(
    val productId: Int?,
    val productName: String?,
    val productSKU: String?,
    val s_Images: String?,
    val m_Images: String?,
    val minPrice: Int?,
    val maxPrice: Int?,
    val description: String?,
    val categories: ArrayList<String?>?,
    val denominations: String?,
    val expiry: String?,
    val currency: Int?,
    val offerTitle: String?,
    val offerValue: Double = 0.0,
    val offerDescription: String?,
    val discountType: String?,
    val discountAmount: Double = 0.0,
    val discountDesc: String?,
    val discountCode: String?,
    val termsLink: String?,
    val termsAndCondition: String?,
    val priceType: String?,
    val isSale: Boolean,
    val endDate: String?,
    val siteId: Int,
    val categoryId: String?,
    val processingFee: Double = 0.0,
    val offerSaleTitle: String?,
    val offerSaleValue: Double = 0.0,
    val method: ArrayList<LinkedHashMap<String, String>>?,
    val logo: String? = "",
    val siteName: String? = "",
    var isSet: Boolean = false,
    var choosenAmount: Int? = 0,
    val giftcardTab: String?,
    val cashBackDiscType: String = "",
    val enableProcessingFee: Boolean?,
    val circularbglogo: String? = "",
    val logowithoutbg: String? = "",
    val bgColour: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(productName)
        parcel.writeString(productSKU)
        parcel.writeString(s_Images)
        parcel.writeString(m_Images)
        if (minPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minPrice)
        }
        if (maxPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPrice)
        }
        parcel.writeString(description)
        // writeStringList records a null list itself, and createStringArrayList returns null for
        // it, so categories needs no presence flag.
        parcel.writeStringList(categories)
        parcel.writeString(denominations)
        parcel.writeString(expiry)
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currency)
        }
        parcel.writeString(offerTitle)
        parcel.writeDouble(offerValue)
        parcel.writeString(offerDescription)
        parcel.writeString(discountType)
        parcel.writeDouble(discountAmount)
        parcel.writeString(discountDesc)
        parcel.writeString(discountCode)
        parcel.writeString(termsLink)
        parcel.writeString(termsAndCondition)
        parcel.writeString(priceType)
        // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSale) 1 else 0)
        parcel.writeString(endDate)
        parcel.writeInt(siteId)
        parcel.writeString(categoryId)
        parcel.writeDouble(processingFee)
        parcel.writeString(offerSaleTitle)
        parcel.writeDouble(offerSaleValue)
        // A list of two maps, {a=1, b=2} and {c=3}, is written as flag 1, size 2, count 2, "a",
        // "1", "b", "2", count 1, "c", "3". A null list is written as the single flag 0.
        if (method == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(method.size)
            for (map in method) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        parcel.writeString(logo)
        parcel.writeString(siteName)
        parcel.writeInt(if (isSet) 1 else 0)
        // choosenAmount is a var property, so it is copied to a local value, which lets the null
        // check smart-cast it to Int.
        val amount = choosenAmount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(giftcardTab)
        // createFromParcel reads this back with !!, which relies on the non-null String type of
        // cashBackDiscType so that a string is always written here.
        parcel.writeString(cashBackDiscType)
        if (enableProcessingFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Three states take two ints at most: null is 0, true is 1 then 1, and false is 1 then
            // 0.
            parcel.writeInt(if (enableProcessingFee) 1 else 0)
        }
        parcel.writeString(circularbglogo)
        parcel.writeString(logowithoutbg)
        parcel.writeString(bgColour)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild a GiftCard from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GiftCard> {
        override fun createFromParcel(parcel: Parcel): GiftCard {
            // The condition reads the presence flag first, and the value is read only when the
            // flag is nonzero, which matches the order in which writeToParcel wrote them.
            val productId = if (parcel.readInt() == 0) null else parcel.readInt()
            val productName = parcel.readString()
            val productSKU = parcel.readString()
            val sImages = parcel.readString()
            val mImages = parcel.readString()
            val minPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxPrice = if (parcel.readInt() == 0) null else parcel.readInt()
            val description = parcel.readString()
            val categories = parcel.createStringArrayList()
            val denominations = parcel.readString()
            val expiry = parcel.readString()
            val currency = if (parcel.readInt() == 0) null else parcel.readInt()
            val offerTitle = parcel.readString()
            val offerValue = parcel.readDouble()
            val offerDescription = parcel.readString()
            val discountType = parcel.readString()
            val discountAmount = parcel.readDouble()
            val discountDesc = parcel.readString()
            val discountCode = parcel.readString()
            val termsLink = parcel.readString()
            val termsAndCondition = parcel.readString()
            val priceType = parcel.readString()
            val isSale = parcel.readInt() != 0
            val endDate = parcel.readString()
            val siteId = parcel.readInt()
            val categoryId = parcel.readString()
            val processingFee = parcel.readDouble()
            val offerSaleTitle = parcel.readString()
            val offerSaleValue = parcel.readDouble()
            val method: ArrayList<LinkedHashMap<String, String>>?
            if (parcel.readInt() == 0) {
                method = null
            } else {
                val size = parcel.readInt()
                method = ArrayList(size)
                for (i in 0 until size) {
                    val entryCount = parcel.readInt()
                    // readString returns String?, so the map is built with nullable types.
                    // LinkedHashMap keeps insertion order, so entries come back in the order they
                    // were written.
                    val map = LinkedHashMap<String?, String?>(entryCount)
                    for (j in 0 until entryCount) {
                        map.put(parcel.readString(), parcel.readString())
                    }
                    // Generic types are erased, so this cast does not check the individual entries
                    // at runtime.
                    @Suppress("UNCHECKED_CAST")
                    method.add(map as LinkedHashMap<String, String>)
                }
            }
            val logo = parcel.readString()
            val siteName = parcel.readString()
            val isSet = parcel.readInt() != 0
            val choosenAmount = if (parcel.readInt() == 0) null else parcel.readInt()
            val giftcardTab = parcel.readString()
            // An unexpected null here would throw a NullPointerException and stop the whole object
            // from being read.
            val cashBackDiscType = parcel.readString()!!
            val enableProcessingFee = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val circularbglogo = parcel.readString()
            val logowithoutbg = parcel.readString()
            val bgColour = parcel.readString()
            // The arguments are positional and must follow the constructor's declaration order.
            // Two adjacent fields of the same type that are swapped would still compile, but they
            // would silently exchange values.
            return GiftCard(
                productId, productName, productSKU, sImages, mImages, minPrice, maxPrice, description,
                categories, denominations, expiry, currency, offerTitle, offerValue, offerDescription,
                discountType, discountAmount, discountDesc, discountCode, termsLink, termsAndCondition,
                priceType, isSale, endDate, siteId, categoryId, processingFee, offerSaleTitle,
                offerSaleValue, method, logo, siteName, isSet, choosenAmount, giftcardTab,
                cashBackDiscType, enableProcessingFee, circularbglogo, logowithoutbg, bgColour
            )
        }

        /**
         * Parcel calls newArray when it reads a typed array of GiftCard, and the array is filled
         * in after it is created.
         */
        override fun newArray(size: Int): Array<GiftCard?> {
            return arrayOfNulls(size)
        }
    }
}
