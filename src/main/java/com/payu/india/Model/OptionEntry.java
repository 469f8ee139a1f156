/*
 * Holds a labelled option with an integer type, a list of string values and an integer priority,
 * and round-trips them through an Android Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class OptionEntry implements Parcelable {
   public String label;
   public int type;
   public ArrayList<String> values;
   public int priority;

   public OptionEntry() {
   }

   public OptionEntry(Parcel parcel) {
      label = parcel.readString();
      type = parcel.readInt();
      // The values list sits between the two ints, matching writeToParcel; a null list written
      // there reads back as null rather than empty.
      values = parcel.createStringArrayList();
      priority = parcel.readInt();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(label);
      parcel.writeInt(type);
      parcel.writeStringList(values);
      parcel.writeInt(priority);
   }

   public static final Parcelable.Creator<OptionEntry> CREATOR = new Parcelable.Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new OptionEntry(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new OptionEntry[size];
      }
   };
}
