/*
 * Bundles the data of one payment transaction so it can pass through an Android Parcel:
 * identifiers, amounts, customer details, status, grouped item lists, nested option and shipping
 * objects, and several flags. The Parcel constructor and writeToParcel follow a sequence that
 * differs from the field declaration order, so a new field must go at the same position in both.
 * ExtendedPaymentResponse calls into this class first and appends its own fields after these.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BaseTransaction implements Parcelable {

    /**
     * Rebuilds a plain BaseTransaction, while subclasses declare their own CREATOR so that their
     * extra fields are read too.
     */
    public static final Parcelable.Creator<BaseTransaction> CREATOR = new Parcelable.Creator<BaseTransaction>() {
        @Override
        public BaseTransaction createFromParcel(Parcel source) {
            return new BaseTransaction(source);
        }

        @Override
        public BaseTransaction[] newArray(int size) {
            return new BaseTransaction[size];
        }
    };

    public String transactionId;

    public String merchantKey;

    public double amount;

    public String productInfo;

    public String status;

    public String message;

    public String paymentType;

    public String bankName;

    public String firstName;

    public String phone;

    public boolean cod;

    public String udf;

    public ExtendedLocation location;

    public ArrayList<GroupItem> successItems;

    public ArrayList<GroupItem> failedItems;

    public ArrayList<GroupItem> pendingItems;

    public ArrayList<GroupItem> refundItems;

    public ArrayList<GroupItem> cancelledItems;

    public OptionsHolder optionsHolder;

    public GroupCollection groupCollection;

    public double netAmount;

    public double discount;

    public double surcharge;

    public double tax;

    public boolean emiAvailable;

    public ShippingInfo shippingInfo;

    public boolean saveCard;

    public BaseTransaction() {
    }

    /**
     * In this sequence, status and message come before productInfo, netAmount follows amount, and
     * cancelledItems comes after groupCollection rather than with the other item lists.
     * writeToParcel mirrors this step for step. Nested objects are read with their own class
     * loader so the Parcel can find their CREATOR.
     */
    public BaseTransaction(Parcel in) {
        this.transactionId = in.readString();
        this.merchantKey = in.readString();
        this.status = in.readString();
        this.message = in.readString();
        this.paymentType = in.readString();
        this.bankName = in.readString();
        this.amount = in.readDouble();
        this.netAmount = in.readDouble();
        this.productInfo = in.readString();
        this.firstName = in.readString();
        this.phone = in.readString();
        this.cod = in.readByte() != 0;
        // readParcelable returns null when null was written, so location, optionsHolder,
        // groupCollection and shippingInfo may be null after reading.
        this.location = in.readParcelable(ExtendedLocation.class.getClassLoader());
        this.successItems = in.createTypedArrayList(GroupItem.CREATOR);
        this.failedItems = in.createTypedArrayList(GroupItem.CREATOR);
        this.pendingItems = in.createTypedArrayList(GroupItem.CREATOR);
        this.refundItems = in.createTypedArrayList(GroupItem.CREATOR);
        this.optionsHolder = in.readParcelable(OptionsHolder.class.getClassLoader());
        this.groupCollection = in.readParcelable(GroupCollection.class.getClassLoader());
        // This list sits apart from the other item lists so that it matches the write sequence.
        this.cancelledItems = in.createTypedArrayList(GroupItem.CREATOR);
        this.discount = in.readDouble();
        this.surcharge = in.readDouble();
        this.tax = in.readDouble();
        this.udf = in.readString();
        this.emiAvailable = in.readByte() != 0;
        this.saveCard = in.readByte() != 0;
        this.shippingInfo = in.readParcelable(ShippingInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the sequence the Parcel constructor reads them, because a mismatch
     * would shift every later value. Each double takes 8 bytes and each boolean one byte, 1 or 0.
     * The flags argument is passed down to each nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transactionId);
        dest.writeString(this.merchantKey);
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeString(this.paymentType);
        dest.writeString(this.bankName);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.netAmount);
        dest.writeString(this.productInfo);
        dest.writeString(this.firstName);
        dest.writeString(this.phone);
        dest.writeByte((byte) (this.cod ? 1 : 0));
        dest.writeParcelable(this.location, flags);
        dest.writeTypedList(this.successItems);
        dest.writeTypedList(this.failedItems);
        dest.writeTypedList(this.pendingItems);
        dest.writeTypedList(this.refundItems);
        dest.writeParcelable(optionsHolder, flags);
        dest.writeParcelable(groupCollection, flags);
        dest.writeTypedList(this.cancelledItems);
        dest.writeDouble(this.discount);
        dest.writeDouble(surcharge);
        dest.writeDouble(tax);
        dest.writeString(this.udf);
        dest.writeByte((byte) (this.emiAvailable ? 1 : 0));
        dest.writeByte((byte) (this.saveCard ? 1 : 0));
        dest.writeParcelable(shippingInfo, flags);

    }
}
