/*
 * Binds a health filter chip: tapping the chip passes the current filter to the callback held by a
 * LambdaHolder view model. setFilter and setViewModel store their values, raise dirty bits and
 * request a rebind. executeBindings attaches the click listener on a full invalidation pass. The
 * filter is read only when a click arrives and is not shown in any view.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LambdaHolder;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.health.CHEGHealthFilter;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public final class HealthFilterItemBinding extends HealthFilterBinding implements PositionClickListener.PositionClickCallback {
    
    public static final SparseIntArray sViewsWithIds;
    // Listeners
    public final PositionClickListener clickCallback;

    /**
     * Bits: 0x1 means the filter was set, 0x2 the view model was set and 0x4 a full invalidation.
     * Only 0x4 drives executeBindings.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the chip frame, is not in this map. The filter text view takes slot 2 and the
        // root takes slot 0, hence 3 entries.
        sViewsWithIds.put(ViewIds.filter, 2);
    }
    public HealthFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HealthFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (CHEGCapitaliseTextview) bindings[2]);
        this.chip.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void onPositionClick(int index) {
        // localize variables for thread safety
        CHEGHealthFilter callbackFilter = this.filter;
        // The filter and the holder are copied to locals once, so the callback sees one consistent
        // pair. A null holder makes the tap do nothing, while a null filter is still passed on.
        LambdaHolder viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.callback.invoke(callbackFilter);
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.chip.setOnClickListener(clickCallback);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(LambdaHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setFilter(CHEGHealthFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
