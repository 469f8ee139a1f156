/*
 * Carries the result of a BIN details lookup and parcels it: stored card details, an offer
 * validation, and a map of convenience-fee Combinations keyed by string. Both sides encode the map
 * by hand as an entry count followed by key/value pairs.
 */
package com.payu.india.Model.binBaseDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.StoredCardDetails;
import com.payu.india.Model.fetchConvenienceFee.Combination;
import com.payu.india.Model.validateOffer.OfferValidation;

import java.util.HashMap;
import java.util.Map;

public final class BinBaseDetailsResponse implements Parcelable {
    public static final Creator<BinBaseDetailsResponse> CREATOR = new Creator<BinBaseDetailsResponse>() {
        public final BinBaseDetailsResponse createFromParcel(Parcel parcel) {
            return new BinBaseDetailsResponse(parcel);
        }

        public final BinBaseDetailsResponse[] newArray(int i) {
            return new BinBaseDetailsResponse[i];
        }
    };
    public StoredCardDetails bin;
    public OfferValidation offerDetails;
    public HashMap<String, Combination> convenienceFees;

    public BinBaseDetailsResponse() {

    }

    public BinBaseDetailsResponse(Parcel parcel) {
        this.bin = (StoredCardDetails) parcel.readParcelable(StoredCardDetails.class.getClassLoader());
        this.offerDetails = (OfferValidation) parcel.readParcelable(OfferValidation.class.getClassLoader());
        // The count sizes the HashMap and bounds the loop, so a zero count yields an empty,
        // non-null map.
        int readInt = parcel.readInt();
        this.convenienceFees = new HashMap<>(readInt);
        // Each pass reads one key string and then one Combination, mirroring the pair order in
        // writeToParcel; a count of 2 consumes key, value, key, value.
        for (int i = 0; i < readInt; i++) {
            String readString = parcel.readString();
            Combination combination = (Combination) parcel.readParcelable(Combination.class.getClassLoader());
            this.convenienceFees.put(readString, combination);
        }
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.bin, i);
        parcel.writeParcelable(this.offerDetails, i);
        parcel.writeInt(this.convenienceFees.size());
        // The HashMap's iteration order does not matter because each value is written right after
        // its key.
        for (Map.Entry<String, Combination> entry : this.convenienceFees.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeParcelable(entry.getValue(), i);
        }
    }
}
