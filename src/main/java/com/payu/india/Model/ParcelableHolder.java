/*
 * Wraps a PaymentParamWrapper, a value of a generic type and an int so they can pass through a
 * Parcel. writeToParcel puts the value's runtime class name ahead of the data. CREATOR reads that
 * name first to resolve the class whose loader is then used to read the value.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder<T> implements Parcelable {

    public static final Creator<ParcelableHolder> CREATOR = new Creator<ParcelableHolder>() {
        @Override
        public ParcelableHolder createFromParcel(Parcel source) {
            // Any exception while resolving the class or reading the data makes this return null
            // instead of a holder.
            ParcelableHolder holder = null;
            try {
                // The value's class name is written first so its own class loader can be used.
                Class<?> c = Class.forName(source.readString());
                holder = new ParcelableHolder<>(source, c);
            } catch (Exception ignored) {
            }
            return holder;
        }

        @Override
        public ParcelableHolder[] newArray(int size) {
            return new ParcelableHolder[size];
        }
    };
    public PaymentParamWrapper wrapper;
    public T value;

    public ParcelableHolder() {
    }

    /**
     * The class name has already been consumed by CREATOR, so reading continues in write order:
     * wrapper, value, then flags.
     */
    public ParcelableHolder(Parcel in, Class<T> clazz) {
        this.wrapper = in.readParcelable(PaymentParamWrapper.class.getClassLoader());
        this.value = in.readParcelable(clazz.getClassLoader());
        this.flags = in.readInt();
    }

    /**
     * This flags is the object's own field. writeToParcel writes this field, not its flags
     * argument, which it only passes on to the nested objects.
     */
    public int flags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // value must be non-null and Parcelable, because its class name is taken first and it is
        // then cast to Parcelable.
        dest.writeString(value.getClass().getName());
        dest.writeParcelable(this.wrapper, flags);
        dest.writeParcelable((Parcelable) this.value, flags);
        dest.writeInt(this.flags);
    }
}
