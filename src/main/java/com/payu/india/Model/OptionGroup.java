/*
 * Pairs one HeaderInfo with a list of BankItem entries for Parcel transport; it can only be built
 * from a Parcel, since no other constructor is declared.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OptionGroup implements Parcelable {
   public HeaderInfo header;
   public ArrayList<BankItem> items;

   public OptionGroup(Parcel in) {
      // HeaderInfo's class loader resolves the class name that writeParcelable stored, and a null
      // header written there reads back as null.
      header = in.readParcelable(HeaderInfo.class.getClassLoader());
      items = in.createTypedArrayList(BankItem.CREATOR);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(header, flags);
      parcel.writeTypedList(items);
   }

   public static final Parcelable.Creator<OptionGroup> CREATOR = new Parcelable.Creator<OptionGroup>() {
      @Override
      public final OptionGroup createFromParcel(Parcel parcel) {
         return new OptionGroup(parcel);
      }

      @Override
      public final OptionGroup[] newArray(int size) {
         return new OptionGroup[size];
      }
   };
}
