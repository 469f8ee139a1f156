/*
 * Stores two boolean flags and parcels each as a single byte, primaryFlag first.
 */
package com.payu.india.Model.Olw;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagSettings implements Parcelable {
    public static final Creator<FlagSettings> CREATOR = new Creator<FlagSettings>() {
        public final FlagSettings createFromParcel(Parcel parcel) {
            return new FlagSettings(parcel);
        }

        public final FlagSettings[] newArray(int i) {
            return new FlagSettings[i];
        }
    };

    public boolean primaryFlag;

    public boolean secondaryFlag;

    public FlagSettings(Parcel parcel) {
        // Any nonzero byte reads as true, and the read order must match writeToParcel or the two
        // flags trade values.
        this.primaryFlag = parcel.readByte() != 0;
        this.secondaryFlag = parcel.readByte() != 0;
    }

    public FlagSettings() {

    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.primaryFlag ? 1 : 0));
        parcel.writeByte((byte) (this.secondaryFlag ? 1 : 0));
    }
}
