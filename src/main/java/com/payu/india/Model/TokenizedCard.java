/*
 * Extends BaseTransaction with a card token and two boolean flags, and round-trips them through an
 * Android Parcel after the parent's own fields.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a card token and two flags.
 */
public final class TokenizedCard extends BaseTransaction {
    /**
     * This field specifies the card token.
     */
    public String cardToken;

    public boolean saved;

    public boolean verified;

    public TokenizedCard() {
    }

    public TokenizedCard(Parcel in) {
        // The parent's fields come first in the Parcel because writeToParcel calls super before
        // writing its own; reversing either side would misread every field.
        super(in);
        cardToken = in.readString();
        // Each flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        saved = in.readByte() != 0;
        verified = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cardToken);
        dest.writeByte((byte) (saved ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
    }

    public static final Parcelable.Creator<TokenizedCard> CREATOR = new Parcelable.Creator<TokenizedCard>() {
        @Override
        public final TokenizedCard createFromParcel(Parcel parcel) {
            return new TokenizedCard(parcel);
        }

        @Override
        public final TokenizedCard[] newArray(int size) {
            return new TokenizedCard[size];
        }
    };
}
