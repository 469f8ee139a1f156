/*
 * Binds a gift card detail layout of two images plus eleven mapped views, and attaches a click
 * listener to each image on a full rebind. The constructor maps the view tree, clears the tags of
 * the images and the root, registers itself on the root view and calls invalidateAll(). That call
 * sets the dirty bit that executeBindings() later uses to attach mCallback1 to the first image and
 * mCallback2 to the second. Both listeners report back to onPositionClick(), which ignores them.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class GiftCardDetailBindingImpl extends DualImageBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps each view id to its slot in the array that mapBindings() fills; slots 3-13 are listed
     * here, slot 0 is the root, and slots 1 and 2 are the images the constructor reads without an
     * entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.brandCardLogo, 3);
        VIEW_IDS.put(ViewIds.brandCardDescription, 4);
        VIEW_IDS.put(ViewIds.amount, 5);
        VIEW_IDS.put(ViewIds.amountText, 6);
        VIEW_IDS.put(ViewIds.cardNumberTextView, 7);
        VIEW_IDS.put(ViewIds.cardNumber, 8);
        VIEW_IDS.put(ViewIds.cardPinTextView, 9);
        VIEW_IDS.put(ViewIds.cardPin, 10);
        VIEW_IDS.put(ViewIds.dateTimeTextView, 11);
        VIEW_IDS.put(ViewIds.purchaseDateTextView, 12);
        VIEW_IDS.put(ViewIds.purchaseDateText, 13);
    }
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public GiftCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, one more than the highest slot, 13, in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }

    private GiftCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        firstImage.setTag(null);
        secondImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions 2 and 1 are what onPositionClick() receives, so the second image's taps can be
        // told from the first's.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Taps from both images arrive here with position 1 or 2 and cause no action.
     */
    @Override
    public final void onPositionClick(int sourcePosition) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 8 comes only from invalidateAll() or the initial -1, so the listeners are attached on a full
        // rebind only.
        if ((dirtyFlags & 8L) != 0L) {
            firstImage.setOnClickListener(this.mCallback1);
            secondImage.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing them; bit 8 alone is enough for executeBindings() to
            // re-attach the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
