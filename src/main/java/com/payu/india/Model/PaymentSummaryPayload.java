/*
 * Packages TokenizedCard entries, ItemListDetails groups and two optional Boolean flags for
 * transfer via an Android Parcel. The Boolean fields may be null in memory, but each is always
 * parceled as one byte.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PaymentSummaryPayload implements Parcelable {
    public static final Creator<PaymentSummaryPayload> CREATOR = new Creator<PaymentSummaryPayload>() {
        public final PaymentSummaryPayload createFromParcel(Parcel parcel) {
            return new PaymentSummaryPayload(parcel);
        }

        public final PaymentSummaryPayload[] newArray(int i) {
            return new PaymentSummaryPayload[i];
        }
    };
    public ArrayList<TokenizedCard> entries;
    public ArrayList<ItemListDetails> itemGroups;
    public Boolean enabled;
    public Boolean saveCard;

    /**
     * The flags come back as non-null Booleans, so after one round trip a null enabled or saveCard
     * becomes false and can no longer be told apart from an explicit false.
     */
    public PaymentSummaryPayload(Parcel parcel) {
        this.entries = parcel.createTypedArrayList(TokenizedCard.CREATOR);
        this.itemGroups = parcel.createTypedArrayList(ItemListDetails.CREATOR);
        this.enabled = parcel.readByte() != 0;
        this.saveCard = parcel.readByte() != 0;
    }

    public PaymentSummaryPayload() {

    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor. A null Boolean flag is written as false.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.entries);
        parcel.writeTypedList(this.itemGroups);
        parcel.writeByte((byte) (Boolean.TRUE.equals(this.enabled) ? 1 : 0));
        parcel.writeByte((byte) (Boolean.TRUE.equals(this.saveCard) ? 1 : 0));
    }
}
