/*
 * Wraps the combination-key-to-Combination map produced by ResponseParser so the whole
 * convenience-fee result can be stored in a ParcelableHolder and parcelled as one object.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class CombinationsMap implements Parcelable {

    public HashMap<String, Combination> combinations;

    public CombinationsMap() {
    }

    public static final Creator<CombinationsMap> CREATOR = new Creator<CombinationsMap>() {
        @Override
        public CombinationsMap createFromParcel(Parcel in) {
            return new CombinationsMap(in);
        }

        @Override
        public CombinationsMap[] newArray(int size) {
            return new CombinationsMap[size];
        }
    };

    /**
     * Uses Parcel's map path, with Combination values written as Parcelable. Reading and writing
     * must stay paired this way.
     */
    public CombinationsMap(Parcel in) {
        // The Combination class loader lets the Parcel find the Combination CREATOR for each
        // value; a map written as null by writeMap is read back as null.
        combinations = (HashMap<String, Combination>) in.readHashMap(Combination.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(combinations);
    }
}
