/*
 * Holds one account-style payment option (name, code, type, status, description, an active flag
 * and a list of BankItem entries) and moves it across Android Parcels. The Parcel constructor and
 * writeToParcel must keep the same field order, because fields are read back purely by position.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AccountDetails extends BasePaymentOption {


    public static final Parcelable.Creator<AccountDetails> CREATOR = new Parcelable.Creator<AccountDetails>() {
        public final AccountDetails createFromParcel(Parcel parcel) {
            return new AccountDetails(parcel);
        }

        public final AccountDetails[] newArray(int i) {
            return new AccountDetails[i];
        }
    };
    public String name;
    public String code;
    public String type;
    public String status;
    public String description;
    public boolean active;
    public ArrayList<BankItem> entries;

    public AccountDetails() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding a field means
     * inserting it at the same position in both methods.
     */
    public AccountDetails(Parcel parcel) {
        this.name = parcel.readString();
        this.code = parcel.readString();
        this.type = parcel.readString();
        this.status = parcel.readString();
        this.description = parcel.readString();
        // active travels as one byte, so any nonzero byte reads back as true.
        this.active = parcel.readByte() != 0;
        // A null entries list written by writeTypedList comes back as null rather than as an empty
        // list.
        this.entries = parcel.createTypedArrayList(BankItem.CREATOR);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeString(this.type);
        parcel.writeString(this.status);
        parcel.writeString(this.description);
        parcel.writeByte((byte) (this.active ? 1 : 0));
        parcel.writeTypedList(this.entries);
    }

    public final int describeContents() {
        return 0;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    public final void setEntries(ArrayList<BankItem> arrayList) {
        this.entries = arrayList;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
