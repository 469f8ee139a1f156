/*
 * Bundles three lists of BankGroup and moves them through Android Parcels as one unit.
 * writeTypedList calls each BankGroup's own writeToParcel, and the Parcel constructor reads the
 * three lists back in the same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class GroupCollection implements Parcelable {
   public ArrayList<BankGroup> groups;
   public ArrayList<BankGroup> extraGroups;
   public ArrayList<BankGroup> otherGroups;

   public GroupCollection() {
   }

   public GroupCollection(Parcel in) {
      // Read order must match writeToParcel. All three lists share one element type, so swapping
      // two lines would quietly put, for example, the extra groups into groups.
      groups = in.createTypedArrayList(BankGroup.CREATOR);
      extraGroups = in.createTypedArrayList(BankGroup.CREATOR);
      otherGroups = in.createTypedArrayList(BankGroup.CREATOR);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeTypedList(groups);
      parcel.writeTypedList(extraGroups);
      parcel.writeTypedList(otherGroups);
   }

   public static final Parcelable.Creator<GroupCollection> CREATOR = new Parcelable.Creator<GroupCollection>() {
      @Override
      public final GroupCollection createFromParcel(Parcel parcel) {
         return new GroupCollection(parcel);
      }

      @Override
      public final GroupCollection[] newArray(int size) {
         return new GroupCollection[size];
      }
   };
}
