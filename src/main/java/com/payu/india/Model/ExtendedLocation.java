package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location with an address and a distance.
 *
 */
public final class ExtendedLocation extends LocationInfo {

    /**
     * Specifies the address of the location.
     */
    public String address;

    /**
     * Specifies the distance of the location.
     */
    public double distance;

    /**
     * The basic constructor is empty.
     * 
     */
    public ExtendedLocation() {
        
    }

    /**
     * This is the basic constructor of the class which parcels properties of ExtendedLocation to be recreated in future.
     *
     * @param in The {@link Parcel} source from which elements have to be read. Reading is done in the order which was used for writing.
     */
    public ExtendedLocation(Parcel in) {
        // The base fields come first because writeToParcel calls super before writing address and
        // distance. Swapping the order on either side shifts every later read.
        super(in);
        address = in.readString();
        distance = in.readDouble();
    }

    /**
     * This function is used to describe the kinds of special objects contained in this Parcelable's marshalled representation.
     *
     * @return Returns a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * This function flattens this object in to a Parcel.
     *
     * @param dest Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching the super(in) call in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(address);
        dest.writeDouble(distance);
    }

    /**
     * Used to recreate your object.
     */
    public static final Parcelable.Creator<ExtendedLocation> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            // Runs through the ExtendedLocation constructor, so LocationInfo reads the base fields
            // before address and distance are read.
            return new ExtendedLocation(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendedLocation[size];
        }
    };
}
