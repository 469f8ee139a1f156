/*
 * Describes a product with a title, subtitle, count, a ParcelableOptions config, string tags, a
 * summary and a list of CustomerProfile items, and parcels all of them. The setters assign fields
 * directly, and the Parcel constructor reads the seven fields in the same order writeToParcel
 * writes them.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails implements Parcelable {
    public static final Creator<ProductDetails> CREATOR = new Creator<ProductDetails>() {
        public final ProductDetails createFromParcel(Parcel parcel) {
            return new ProductDetails(parcel);
        }

        public final ProductDetails[] newArray(int i) {
            return new ProductDetails[i];
        }
    };
    public String title;
    public String subtitle;
    public int count;
    public ParcelableOptions config;
    public List<String> tags;
    public String summary;
    public List<CustomerProfile> items;

    public ProductDetails(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.count = parcel.readInt();
        this.config = (ParcelableOptions) parcel.readParcelable(ParcelableOptions.class.getClassLoader());
        // readArrayList pairs with writeList: each element was written with a type tag, so strings
        // and Parcelables are rebuilt without naming a CREATOR here.
        this.tags = parcel.readArrayList(String.class.getClassLoader());
        this.summary = parcel.readString();
        // writeList stored each CustomerProfile as a Parcelable together with its class name, so
        // the CustomerProfile class loader is supplied to find that class and its CREATOR.
        this.items = parcel.readArrayList(CustomerProfile.class.getClassLoader());
    }

    public ProductDetails() {

    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    public final void setItems(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final int describeContents() {
        return 0;
    }

    public final void setConfig(ParcelableOptions parcelableOptions) {
        this.config = parcelableOptions;
    }

    public final void setTags(ArrayList arrayList) {
        this.tags = arrayList;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.count);
        parcel.writeParcelable(this.config, i);
        parcel.writeList(this.tags);
        parcel.writeString(this.summary);
        parcel.writeList(this.items);
    }
}
