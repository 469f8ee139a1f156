/*
 * Pairs a BankInfo and an ItemLists and moves them through a Parcel as two nested Parcelables,
 * with bankInfo first.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsHolder implements Parcelable {

    public static final Creator<OptionsHolder> CREATOR = new Creator<OptionsHolder>() {
        @Override
        public OptionsHolder createFromParcel(Parcel source) {
            return new OptionsHolder(source);
        }

        @Override
        public OptionsHolder[] newArray(int size) {
            return new OptionsHolder[size];
        }
    };
    public BankInfo bankInfo;
    public ItemLists itemLists;

    public OptionsHolder() {
    }

    /**
     * Either object may be null, since writeParcelable accepts null and readParcelable returns it.
     * The read order must match writeToParcel.
     */
    public OptionsHolder(Parcel in) {
        this.bankInfo = in.readParcelable(BankInfo.class.getClassLoader());
        this.itemLists = in.readParcelable(ItemLists.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bankInfo, flags);
        dest.writeParcelable(this.itemLists, flags);
    }
}
