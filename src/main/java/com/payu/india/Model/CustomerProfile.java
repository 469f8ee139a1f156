/*
 * Carries a customer's first name, last name, email, phone and address as plain strings and
 * serializes them to an Android Parcel. writeToParcel and the Parcel constructor use the same
 * five-string order, so a reordered or added field must change both together.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomerProfile implements Parcelable {
    public static final Creator<CustomerProfile> CREATOR = new Creator<CustomerProfile>() {
        public final CustomerProfile createFromParcel(Parcel parcel) {
            return new CustomerProfile(parcel);
        }

        public final CustomerProfile[] newArray(int i) {
            return new CustomerProfile[i];
        }
    };

    /**
     * Each readString consumes the next string slot, so swapping two lines here would silently
     * put, for example, the email into lastName.
     */
    public CustomerProfile(Parcel parcel) {
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.email = parcel.readString();
        this.phone = parcel.readString();
        this.address = parcel.readString();
    }

    public CustomerProfile() {

    }

    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String address;


    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final int describeContents() {
        return 0;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Null fields are written as null strings and read back as null.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
        parcel.writeString(this.address);
    }
}
