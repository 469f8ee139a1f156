/*
 * Groups a SkuDetail, a list of TokenizedCard entries and a SkuDiscountDetail so they can pass
 * through an Android Parcel as one object. The three parts are written and read in the same fixed
 * order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.SkuDetail;
import com.payu.paymentparamhelper.SkuDiscountDetail;

import java.util.ArrayList;

public final class ItemListDetails implements Parcelable {
    public static final Creator<ItemListDetails> CREATOR = new Creator<ItemListDetails>() {
        public final ItemListDetails createFromParcel(Parcel parcel) {
            return new ItemListDetails(parcel);
        }

        public final ItemListDetails[] newArray(int i) {
            return new ItemListDetails[i];
        }
    };
    public SkuDetail primaryItem;
    public ArrayList<TokenizedCard> entries;
    public SkuDiscountDetail secondaryItem;

    /**
     * The two single objects use readParcelable with their own class loaders because
     * writeParcelable stores the concrete class name ahead of the data, while the list relies on
     * TokenizedCard.CREATOR and carries no class names.
     */
    public ItemListDetails(Parcel parcel) {
        this.primaryItem = (SkuDetail) parcel.readParcelable(SkuDetail.class.getClassLoader());
        this.entries = parcel.createTypedArrayList(TokenizedCard.CREATOR);
        this.secondaryItem = (SkuDiscountDetail) parcel.readParcelable(SkuDiscountDetail.class.getClassLoader());
    }

    public ItemListDetails() {
    }


    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.primaryItem, i);
        parcel.writeTypedList(this.entries);
        parcel.writeParcelable(this.secondaryItem, i);
    }
}
