/*
 * Carries a set of identifier strings, two flags, a list of BankItem entries, a list of names and
 * a note between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so any change must be made to both. Getters expose a subset of the fields; clientId,
 * clientSecret and banks have no getter here.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AuthResponse extends CardFragment {

    /**
     * The Parcel framework uses CREATOR to rebuild an AuthResponse, and each entry goes through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<AuthResponse> CREATOR = new Parcelable.Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel source) {
            return new AuthResponse(source);
        }

        @Override
        public AuthResponse[] newArray(int size) {
            return new AuthResponse[size];
        }
    };

    public String key;

    public String merchantId;

    public String clientId;

    public String clientSecret;

    public String salt;

    public boolean enabledFlag;

    public ArrayList<BankItem> banks;

    public ArrayList<String> names;

    public boolean verified;

    public String note;

    public AuthResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean comes back from
     * one byte, where any non-zero byte means true, and a list written as null comes back as null.
     */
    public AuthResponse(Parcel in) {
        this.key = in.readString();
        this.merchantId = in.readString();
        this.clientId = in.readString();
        this.clientSecret = in.readString();
        this.salt = in.readString();
        this.enabledFlag = in.readByte() != 0;
        this.banks = in.createTypedArrayList(BankItem.CREATOR);
        this.names = in.createStringArrayList();
        this.verified = in.readByte() != 0;
        this.note = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getSalt() {
        return salt;
    }

    public final String getKey() {
        return key;
    }

    public final String getMerchantId() {
        return merchantId;
    }

    public final String getNote() {
        return note;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final ArrayList<String> getNames() {
        return names;
    }

    public final boolean isEnabledFlag() {
        return enabledFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.merchantId);
        dest.writeString(this.clientId);
        dest.writeString(this.clientSecret);
        dest.writeString(this.salt);
        // The boolean is stored as one byte, 1 for true and 0 for false, which matches the
        // readByte check in the constructor.
        dest.writeByte((byte) (this.enabledFlag ? 1 : 0));
        dest.writeTypedList(this.banks);
        dest.writeStringList(this.names);
        dest.writeByte((byte) (this.verified ? 1 : 0));
        dest.writeString(this.note);
    }
}
