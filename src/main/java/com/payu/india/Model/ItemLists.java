/*
 * Holds two lists of GroupItem and passes them through a Parcel, writing firstList and then
 * secondList and reading them back in that order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemLists implements Parcelable {

    public static final Creator<ItemLists> CREATOR = new Creator<ItemLists>() {
        @Override
        public ItemLists createFromParcel(Parcel source) {
            return new ItemLists(source);
        }

        @Override
        public ItemLists[] newArray(int size) {
            return new ItemLists[size];
        }
    };
    public ArrayList<GroupItem> firstList;
    public ArrayList<GroupItem> secondList;

    public ItemLists() {
    }

    /**
     * A list written as null reads back as null, and an empty list reads back as a new empty list.
     */
    public ItemLists(Parcel in) {
        this.firstList = in.createTypedArrayList(GroupItem.CREATOR);
        this.secondList = in.createTypedArrayList(GroupItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.firstList);
        dest.writeTypedList(this.secondList);
    }
}
