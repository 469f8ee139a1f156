/*
 * Holds a list of OptionGroup, each with its own header and items, plus a separate list of
 * BankItem entries, and round-trips both through an Android Parcel in a fixed order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OptionSet implements Parcelable {
   public ArrayList<OptionGroup> groups;
   public ArrayList<BankItem> extraItems;

   public OptionSet() {
   }

   public OptionSet(Parcel parcel) {
      // Each OptionGroup's Parcel constructor consumes that group's header and items before
      // extraItems is read.
      groups = parcel.createTypedArrayList(OptionGroup.CREATOR);
      extraItems = parcel.createTypedArrayList(BankItem.CREATOR);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeTypedList(groups);
      parcel.writeTypedList(extraItems);
   }

   public static final Parcelable.Creator<OptionSet> CREATOR = new Parcelable.Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new OptionSet(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new OptionSet[size];
      }
   };
}
