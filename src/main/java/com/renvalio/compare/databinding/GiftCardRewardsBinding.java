/*
 * Concrete binding for a gift card rewards layout that finds fifteen views by id. It passes seven
 * of them to TextLabelsBinding: the amount, offer, payable and rewards amount texts, the rewards
 * wrapper, the timer view and the timer wrapper. It binds no variables, so executeBindings only
 * clears the flag set by invalidateAll.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class GiftCardRewardsBinding extends TextLabelsBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 15 after the root in slot 0, so mapBindings is asked for 16
        // entries.
        sViewsWithIds.put(ViewIds.numberTextView, 1);
        sViewsWithIds.put(ViewIds.MainConstraintLayout, 2);
        sViewsWithIds.put(ViewIds.gcWrapper, 3);
        sViewsWithIds.put(ViewIds.giftcardAmount, 4);
        sViewsWithIds.put(ViewIds.offerTextView, 5);
        sViewsWithIds.put(ViewIds.payableAmountTextView, 6);
        sViewsWithIds.put(ViewIds.rewardsWrapper, 7);
        sViewsWithIds.put(ViewIds.earn, 8);
        sViewsWithIds.put(ViewIds.rupeeImamgeView, 9);
        sViewsWithIds.put(ViewIds.rewardsAmount, 10);
        sViewsWithIds.put(ViewIds.timerWrapper, 11);
        sViewsWithIds.put(ViewIds.timerText, 12);
        sViewsWithIds.put(ViewIds.timerImage, 13);
        sViewsWithIds.put(ViewIds.timer, 14);
        sViewsWithIds.put(ViewIds.mins, 15);
    }

    public GiftCardRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindAt(bindingComponent, root));
    }

    private GiftCardRewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base constructor arguments go by slot, not by id order: 4, 5, 6, 10, 7, 14, 11.
        // Renumbering the map above changes which view each base field receives.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[10], (ConstraintLayout) bindings[7], (TextView) bindings[14],
                (ConstraintLayout) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindAt(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. hasPendingBindings stays true from here until executeBindings
            // sets it back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
