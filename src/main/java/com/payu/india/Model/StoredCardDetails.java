/*
 * Carries one saved card's token, bin, type, name, expiry month and year, label, bank name and
 * several status flags through a Parcel. The constructor and writeToParcel use the same field
 * sequence. Four of the Boolean flags travel as a single byte, so they are never null after a
 * round trip. The saved flag is written with writeValue and keeps null.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoredCardDetails implements Parcelable {

    public static final Creator<StoredCardDetails> CREATOR = new Creator<StoredCardDetails>() {
        @Override
        public StoredCardDetails createFromParcel(Parcel source) {
            return new StoredCardDetails(source);
        }

        @Override
        public StoredCardDetails[] newArray(int size) {
            return new StoredCardDetails[size];
        }
    };

    public String cardToken;

    public String cardBin;

    public String cardType;

    public String nameOnCard;

    public String expiryMonth;

    public Boolean enabled;

    public Boolean isDefault;

    public Boolean isExpired;

    public Boolean isCvvRequired;

    public String expiryYear;

    public String cardLabel;

    public String bankName;

    public boolean mandatory;

    public Boolean saved;


    public StoredCardDetails() {
    }

    /**
     * enabled, isDefault, isExpired and isCvvRequired come back non-null from readByte. saved goes
     * through readValue, which restores true, false or null.
     */
    public StoredCardDetails(Parcel in) {
        this.cardToken = in.readString();
        this.cardBin = in.readString();
        this.cardType = in.readString();
        this.nameOnCard = in.readString();
        this.expiryMonth = in.readString();
        this.enabled = in.readByte() != 0;
        this.isDefault = in.readByte() != 0;
        this.isExpired = in.readByte() != 0;
        this.isCvvRequired = in.readByte() != 0;
        this.expiryYear = in.readString();
        this.cardLabel = in.readString();
        this.bankName = in.readString();
        this.mandatory = in.readByte() != 0;
        this.saved = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardToken);
        dest.writeString(this.cardBin);
        dest.writeString(this.cardType);
        dest.writeString(this.nameOnCard);
        dest.writeString(this.expiryMonth);
        // A null enabled, isDefault, isExpired or isCvvRequired is written as false.
        dest.writeByte((byte) (Boolean.TRUE.equals(this.enabled) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.isDefault) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.isExpired) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(this.isCvvRequired) ? 1 : 0));
        dest.writeString(this.expiryYear);
        dest.writeString(this.cardLabel);
        dest.writeString(this.bankName);
        dest.writeByte((byte) (this.mandatory ? 1 : 0));
        // writeValue tags the value's type, so saved keeps the difference between null and false.
        // The readValue call in the constructor must stay in the matching position.
        dest.writeValue(this.saved);
    }
}
