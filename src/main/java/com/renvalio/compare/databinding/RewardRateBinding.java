/*
 * Binding for a reward-rate badge made of an icon and a text. The constructor maps three slots,
 * passes the icon and text to the superclass with the binding component last, tags the root with
 * itself and invalidates. executeBindings only resets the flags.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class RewardRateBinding extends BadgeItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The icon goes to slot 1 and the text to slot 2; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rewardRateIcon, 1);
        sViewsWithIds.put(ViewIds.rewardRateText, 2);
    }

    /**
     * Replaced by 1 from invalidateAll during construction.
     */
    public long dirtyFlags = -1L;

    public RewardRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RewardRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
