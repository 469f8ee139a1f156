package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Represents an option in a payment screen.
 */
public final class PaymentOption2 extends CardFragment {

   /**
    * Code of the payment option
    */
   public String code;

   /**
    * Title of the payment option
    */
   public String title;

   /**
    * URL of the image for this payment option
    */
   public String imageUrl;

   /**
    * Description of the payment mode
    */
   public String description;

   /**
    * Type of the payment option
    */
   public String type;

   /**
    * Category of the option
    */
   public String category;

   /**
    * Status of the payment option
    */
   public String status;

   /**
    * Subtitle for the title specified in title field
    */
   public String subtitle;

   /**
    * Array of various payment items within this payment option
    */
   public ArrayList<OptionItem> items;

   /**
    * Whether the payment option is enabled
    */
   public Boolean enabled;

   /**
    * Message of the payment option
    */
   public String message;

   /**
    * Tags of the payment option
    */
   public ArrayList<String> tags;

   public PaymentOption2() {
   }

   /**
    * This is the basic constructor of the class which parcels properties of
    * PaymentOption2 to be recreated in future.
    * @param in The {@link Parcel} source from which elements have to be read.
    *           Reading is done in the order which was used for writing.
    */
   public PaymentOption2(Parcel in) {
      // The twelve fields are read in exactly the order writeToParcel writes them. A new field
      // must be added at the same position on both sides.
      code = in.readString();
      title = in.readString();
      imageUrl = in.readString();
      description = in.readString();
      type = in.readString();
      category = in.readString();
      status = in.readString();
      subtitle = in.readString();
      items = in.createTypedArrayList(OptionItem.CREATOR);
      // enabled travels as one byte, and any nonzero byte reads back as true. After parceling it
      // is therefore never null.
      enabled = in.readByte() != 0;
      message = in.readString();
      tags = in.createStringArrayList();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(code);
      dest.writeString(title);
      dest.writeString(imageUrl);
      dest.writeString(description);
      dest.writeString(type);
      dest.writeString(category);
      dest.writeString(status);
      dest.writeString(subtitle);
      // Reading uses OptionItem's creator, so this list must hold only OptionItem entries.
      dest.writeTypedList(items);
      // enabled is written as false when it has not been set.
      dest.writeByte((byte) (Boolean.TRUE.equals(enabled) ? 1 : 0));
      dest.writeString(message);
      dest.writeStringList(tags);
   }

   public static final Parcelable.Creator<PaymentOption2> CREATOR = new Parcelable.Creator<PaymentOption2>() {
      @Override
      public PaymentOption2 createFromParcel(Parcel source) {
         return new PaymentOption2(source);
      }

      @Override
      public PaymentOption2[] newArray(int size) {
         return new PaymentOption2[size];
      }
   };

}
