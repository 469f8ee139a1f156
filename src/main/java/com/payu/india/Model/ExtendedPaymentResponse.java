/*
 * Extends the transaction parcel with payment response data: an identifier, a status and message,
 * an amount with a currency code, a start and end date as strings, several flags and a second
 * location. The Parcel constructor calls super first and writeToParcel writes the superclass part
 * first, so the parent's fields always come before these and both sides stay aligned.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendedPaymentResponse extends BaseTransaction {

    /**
     * Declared here so that unparcelling builds an ExtendedPaymentResponse and reads its extra
     * fields.
     */
    public static final Parcelable.Creator<ExtendedPaymentResponse> CREATOR = new Parcelable.Creator<ExtendedPaymentResponse>() {
        @Override
        public ExtendedPaymentResponse createFromParcel(Parcel source) {
            return new ExtendedPaymentResponse(source);
        }

        @Override
        public ExtendedPaymentResponse[] newArray(int size) {
            return new ExtendedPaymentResponse[size];
        }
    };

    public String paymentId;

    public String responseStatus;

    public String responseMessage;

    public double amountValue;

    public String currencyCode;

    public boolean eligible;

    public boolean active;

    public String startDate;

    public String endDate;

    public boolean valid;

    /**
     * enabledFlag and extendedLocation are this class's own fields, separate from the location
     * field inherited from BaseTransaction.
     */
    public boolean enabledFlag;

    public ExtendedLocation extendedLocation;

    public ExtendedPaymentResponse() {
    }

    /**
     * super(in) must run first because the parent's fields sit at the start of the Parcel, and
     * reading these before it would consume the parent's bytes.
     */
    public ExtendedPaymentResponse(Parcel in) {
        super(in);
        this.paymentId = in.readString();
        this.responseStatus = in.readString();
        this.responseMessage = in.readString();
        this.amountValue = in.readDouble();
        this.currencyCode = in.readString();
        this.eligible = in.readByte() != 0;
        this.active = in.readByte() != 0;
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.valid = in.readByte() != 0;
        this.enabledFlag = in.readByte() != 0;
        this.extendedLocation = in.readParcelable(ExtendedLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent part is written first to match the order in which the constructor reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentId);
        dest.writeString(this.responseStatus);
        dest.writeString(this.responseMessage);
        dest.writeDouble(this.amountValue);
        dest.writeString(this.currencyCode);
        dest.writeByte((byte) (this.eligible ? 1 : 0));
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeByte((byte) (this.valid ? 1 : 0));
        dest.writeByte((byte) (this.enabledFlag ? 1 : 0));
        dest.writeParcelable(this.extendedLocation, flags);
    }
}
