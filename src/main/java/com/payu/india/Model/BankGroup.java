/*
 * Holds a named, coded group of GroupItem entries and carries it across Android Parcels. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, and the
 * nested CREATOR rebuilds instances from a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BankGroup implements Parcelable {
   public String name;
   public String code;
   public ArrayList<GroupItem> items;

   public BankGroup(Parcel in) {
      name = in.readString();
      code = in.readString();
      // A null items list written by writeTypedList comes back as null here, not as an empty list,
      // so readers must handle both cases.
      items = in.createTypedArrayList(GroupItem.CREATOR);
   }

   public BankGroup() {
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(name);
      parcel.writeString(code);
      parcel.writeTypedList(items);
   }

   public static final Parcelable.Creator<BankGroup> CREATOR = new Parcelable.Creator<BankGroup>() {
      @Override
      public final BankGroup createFromParcel(Parcel parcel) {
         return new BankGroup(parcel);
      }

      @Override
      public final BankGroup[] newArray(int size) {
         return new BankGroup[size];
      }
   };
}
