package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the member variables that specify the details of a location.
 *
 */
public class LocationInfo implements Parcelable {

    /**
     * Specifies the name of the location.
     */
    public String name;

    /**
     * Specifies the latitude of the location.
     */
    public double latitude;

    /**
     * Specifies the longitude of the location.
     */
    public double longitude;

    /**
     * Creates an empty instance.
     */
    public LocationInfo() {
        
    }

    /**
     * This is the basic constructor of the class which parcels properties of LocationInfo to be recreated in future.
     *
     * @param in The {@link Parcel} source from which elements have to be read. Reading is done in the order which was used for writing.
     */
    public LocationInfo(Parcel in) {
        // Reads name, latitude and longitude in the order writeToParcel writes them.
        // ExtendedLocation reads its own fields right after these, so these three must stay first
        // and in this order.
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * This function is used to describe the kinds of special objects contained in this Parcelable's marshalled representation.
     *
     * @return Returns a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * This function flattens this object in to a Parcel.
     *
     * @param dest Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the parcel constructor's read order, which subclasses also rely on.
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Used to regenerate your object.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
