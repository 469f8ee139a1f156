/*
 * Carries one fee line of a convenience-fee combination, a base fee with its tax amount plus
 * identifying strings, and lets it cross Android Parcel boundaries. ResponseParser fills the
 * public fields from JSON, and Combination parcels lists of these through CREATOR.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

public final class Charge implements Parcelable {
    public static final Creator<Charge> CREATOR = new Creator<Charge>() {
        @Override
        public Charge createFromParcel(Parcel in) {
            return new Charge(in);
        }
        @Override
        public Charge[] newArray(int size) {
            return new Charge[size];
        }
    };
    public String chargeUuid;
    public String chargeName;
    public double baseFee;
    public double taxAmount;
    public String ruleId;
    public Charge() {
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them (string, string, double, double,
     * string); reordering either side shifts every later value.
     */
    public Charge(Parcel in) {
        chargeUuid = in.readString();
        chargeName = in.readString();
        baseFee = in.readDouble();
        taxAmount = in.readDouble();
        ruleId = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargeUuid);
        dest.writeString(chargeName);
        dest.writeDouble(baseFee);
        dest.writeDouble(taxAmount);
        dest.writeString(ruleId);
    }
}
