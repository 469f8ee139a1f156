/*
 * Binds a best-deal filter item: it shows the filter's value in the title view and, when the
 * filter layout is tapped, passes the current filter to the view model's callback. setFilter and
 * setViewModel store their values, raise dirty bits and request a rebind. executeBindings later
 * reads and clears those bits and pushes only what changed to the views. Clicks go through a
 * PositionClickListener that is built with this binding as its callback.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.bestdeal.BestDealFilter;

public final class BestDealItemBinding extends BestDealFilterBinding2 implements PositionClickListener.PositionClickCallback {
    
    public static final SparseIntArray sViewsWithIds;
    // Listeners
    public final PositionClickListener clickCallback;

    /**
     * Bits: 0x1 means the filter changed, 0x2 the view model changed and 0x4 a full invalidation.
     * The starting value of -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.checkImage, 3);
    }
    public BestDealItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BestDealItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);
        this.filterLayout.setTag(null);

        this.titleView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Assigned before invalidateAll, so any binding pass that follows already finds the
        // listener set.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void onPositionClick(int index) {
        // localize variables for thread safety
        BestDealFilter callbackFilter = this.filter;
        // Both fields are read once into locals, so the callback gets the filter and view model as
        // they are at click time. The click index is not used, and with no view model the tap does
        // nothing.
        BestDealViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.callback.invoke(callbackFilter);
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass raises its bits for the next pass and they are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BestDealFilter filter = this.filter;
        String javaLangStringFilterValue = null;
        // Mask 0x5 covers a filter change or a full invalidation. Example: setFilter alone leaves
        // the flags at 0x1, and 0x1 & 0x5 is non-zero, so the title is refreshed. The click
        // listener, gated on 0x4, is left as it is. A null filter sets the title text to null.
        long dirtyFlagsOrResult = dirtyFlags & 0x5L;
        if (dirtyFlagsOrResult != 0L) {
            if (filter != null) {
                // read filter.filterValue
                javaLangStringFilterValue = filter.getFilterValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.filterLayout.setOnClickListener(clickCallback);
        }
        if (dirtyFlagsOrResult != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, javaLangStringFilterValue);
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
    public final void setViewModel(BestDealViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is read by no branch of executeBindings; the view model is only used when a
            // click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setFilter(BestDealFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
