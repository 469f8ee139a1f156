/*
 * Maps a card with three text views found through binding tags, with no id map. executeBindings
 * writes null to all three texts whenever a bit in 0x3 is set, so each full rebind blanks them.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

public final class OfferTextBinding extends TextPairBinding2  {

    public OfferTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root card and 1 to 3 are the tagged text views. Slot 3 becomes
        // titleView, slot 2 secondaryView and slot 1 tertiaryView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private OfferTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.secondaryView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.tertiaryView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so every invalidateAll leads to the texts being
                // cleared on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3 covers bit 0x1 and the full-rebind bit 0x2. For example, flags of 0x2 from
        // invalidateAll run this block and set all three texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
            TextViewBindingAdapter.setText((TextView) this.secondaryView, null);
            TextViewBindingAdapter.setText(this.tertiaryView, null);
        }
    }
    // Pending rebind flags; all set until the first binding.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
