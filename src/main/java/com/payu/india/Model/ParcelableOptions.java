/*
 * Carries twelve boolean options and three lists, two of strings and one of OptionItem, through a
 * Parcel. Each field has a setter that only assigns it, and no setter touches another field. The
 * Parcel constructor and writeToParcel walk the same sequence, with the lists placed between the
 * booleans rather than at the end, so a field added to one must go at the same spot in the other.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableOptions implements Parcelable {

    public static final Creator<ParcelableOptions> CREATOR = new Creator<ParcelableOptions>() {
        @Override
        public ParcelableOptions createFromParcel(Parcel source) {
            return new ParcelableOptions(source);
        }

        @Override
        public ParcelableOptions[] newArray(int size) {
            return new ParcelableOptions[size];
        }
    };
    public boolean enabled;
    public boolean visible;
    public boolean required;
    public boolean defaultFlag;
    public boolean active;
    public ArrayList<String> tags;
    public boolean locked;
    public boolean hidden;
    public boolean testMode;
    public boolean pending;
    public boolean notified;
    public ArrayList<OptionItem> items;
    public ArrayList<String> names;
    public boolean flagged;
    public boolean optional;

    public ParcelableOptions() {
    }

    /**
     * Each boolean comes from one byte, where non-zero means true. tags follows active, while
     * items and names follow notified. A list written as null reads back as null, and every other
     * list is a new ArrayList.
     */
    public ParcelableOptions(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.required = in.readByte() != 0;
        this.defaultFlag = in.readByte() != 0;
        this.active = in.readByte() != 0;
        this.tags = in.createStringArrayList();
        this.locked = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.testMode = in.readByte() != 0;
        this.pending = in.readByte() != 0;
        this.notified = in.readByte() != 0;
        this.items = in.createTypedArrayList(OptionItem.CREATOR);
        this.names = in.createStringArrayList();
        this.flagged = in.readByte() != 0;
        this.optional = in.readByte() != 0;
    }

    /**
     * The boolean setters assign without any check, and the new value is what the next
     * writeToParcel stores.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setNotified(boolean notified) {
        this.notified = notified;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final void setOptional(boolean optional) {
        this.optional = optional;
    }

    public final void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes made through that list
     * show up in the next writeToParcel. A null list is allowed and is parcelled as null.
     */
    public final void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * As with setTags, the list is kept by reference, and each OptionItem is later written through
     * its own writeToParcel.
     */
    public final void setItems(ArrayList<OptionItem> items) {
        this.items = items;
    }

    /**
     * Also kept by reference; a null list round-trips as null.
     */
    public final void setNames(ArrayList<String> names) {
        this.names = names;
    }

    /**
     * Mirror of the constructor. For example, enabled true and visible false write the bytes 1 and
     * then 0 at the start of the Parcel, and the constructor turns them back into true and false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeByte((byte) (this.required ? 1 : 0));
        dest.writeByte((byte) (this.defaultFlag ? 1 : 0));
        dest.writeByte((byte) (this.active ? 1 : 0));
        // tags is written here, between active and locked, because the constructor reads it at
        // this point.
        dest.writeStringList(this.tags);
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeByte((byte) (this.testMode ? 1 : 0));
        dest.writeByte((byte) (this.pending ? 1 : 0));
        dest.writeByte((byte) (this.notified ? 1 : 0));
        dest.writeTypedList(this.items);
        dest.writeStringList(this.names);
        dest.writeByte((byte) (this.flagged ? 1 : 0));
        dest.writeByte((byte) (this.optional ? 1 : 0));
    }
}
