/*
 * Groups the charges that apply to one combination key, tagged with the combination's own
 * identifier and the originating request's identifier, and makes the group parcelable.
 * ResponseParser.parseCombinations builds these, and CombinationsMap holds them keyed by
 * combinationKey.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Combination implements Parcelable {
    public String combinationUuid;
    public String combinationKey;
    public String requestUuid;
    public ArrayList<Charge> charges;

    public static final Creator<Combination> CREATOR = new Creator<Combination>() {
        @Override
        public Combination createFromParcel(Parcel in) {
            return new Combination(in);
        }

        @Override
        public Combination[] newArray(int size) {
            return new Combination[size];
        }
    };

    public Combination() {
    }

    public Combination(Parcel in) {
        combinationUuid = in.readString();
        combinationKey = in.readString();
        requestUuid = in.readString();
        // Pairs with writeTypedList below and rebuilds each element through Charge.CREATOR; a null
        // charges list is written as a negative count and read back as null, not as an empty list.
        charges = in.createTypedArrayList(Charge.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(combinationUuid);
        dest.writeString(combinationKey);
        dest.writeString(requestUuid);
        dest.writeTypedList(charges);
    }
}
