/*
 * Bundles a list of strings with a list of GroupItem objects for transfer through an Android
 * Parcel, writing the string list first and the typed list second.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemGroup implements Parcelable {
    public static final Creator<ItemGroup> CREATOR = new Creator<ItemGroup>() {
        public final ItemGroup createFromParcel(Parcel parcel) {
            return new ItemGroup(parcel);
        }

        public final ItemGroup[] newArray(int i) {
            return new ItemGroup[i];
        }
    };
    public ArrayList<String> stringList;
    public ArrayList<GroupItem> items;

    /**
     * Reads the two lists in the order writeToParcel writes them, and either list comes back null
     * if it was null when written.
     */
    public ItemGroup(Parcel parcel) {
        this.stringList = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(GroupItem.CREATOR);
    }

    public ItemGroup() {

    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.stringList);
        parcel.writeTypedList(this.items);
    }
}
