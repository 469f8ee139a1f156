/*
 * Carries a profile's id, bank name, text sections (disclaimer, policy, terms, FAQ, about-us,
 * contact message, topics), phone number and topic list through an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must walk the fields in the same order, so any added, removed or
 * reordered field must change in both.
 */
package com.renvalio.compare.network.model.profile

import android.os.Parcel
import android.os.Parcelable

data class CHEGProfile(
    val id: Long?,
    val bankName: String?,
    val disclaimer: String?,
    val policy: String?,
    val termsAndConditions: String?,
    val faq: String?,
    val aboutUs: String?,
    val contactUsMsg: String?,
    val topics: String?,
    val phoneNumber: String?,
    val topicsArray: List<String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Parcel has no null form for a primitive long, so a 0 or 1 flag comes first. For example,
        // id 42 is written as 1 then 42, and a null id as just 0.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(bankName)
        writeString(disclaimer)
        writeString(policy)
        writeString(termsAndConditions)
        writeString(faq)
        writeString(aboutUs)
        writeString(contactUsMsg)
        writeString(topics)
        writeString(phoneNumber)
        // A null list is written as a null marker, which createStringArrayList reads back as null.
        writeStringList(topicsArray)
    }

    companion object CREATOR : Parcelable.Creator<CHEGProfile> {
        override fun createFromParcel(parcel: Parcel): CHEGProfile =
            with(parcel) {
                // Reads the values in the order they were written; a 0 flag gives a null id
                // without reading a long.
                CHEGProfile(
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    createStringArrayList()
                )
            }

        override fun newArray(size: Int): Array<CHEGProfile?> = Array(size) { null }
    }
}
