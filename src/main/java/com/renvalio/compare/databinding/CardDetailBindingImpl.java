/*
 * Binds a row with a title, a subtitle and left and right icons, and builds two click listeners
 * that take this binding as their callback. invalidateAll sets bit 8; executeBindings copies and
 * clears the flags under the lock, clears both texts when bit 4 or 8 is set, and attaches the icon
 * listeners when bit 8 is set.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class CardDetailBindingImpl extends IconTextBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback2;

    static {
        // Only slots 5 to 8 are found by id; slots 1 to 4 are passed to the superclass and, having
        // no entry here, are located by their layout tags, which the constructor clears.
        sViewsWithIds.put(ViewIds.cardNumberWrapper, 5);
        sViewsWithIds.put(ViewIds.cardNumberTextView, 6);
        sViewsWithIds.put(ViewIds.cardPinWrapper, 7);
        sViewsWithIds.put(ViewIds.cardPinTextView, 8);
    }

    private CardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[3], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[4]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries an id that comes back in onPositionClick: the right icon's
        // listener uses 2 and the left icon's uses 1.
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    public CardDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 12 tests bits 4 and 8; after invalidateAll the flags are 8, and 8 & 12 = 8, so both text
        // views are set to null.
        if ((flags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
        }

        if ((flags & 8L) != 0L) {
            this.leftIcon.setOnClickListener(this.mCallback2);
            this.rightIcon.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void onPositionClick(int position) {
    }
}
