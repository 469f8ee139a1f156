/*
 * Binds one best-deal filter row. It shows the filter type's name in subtitleText, and a tap on
 * filterTypeLayout calls the view model's onClick with the current filter type. Each setter stores
 * its value, sets a dirty bit and requests a rebind: bit 1 is filterType, bit 2 is viewModel, and
 * invalidateAll sets bit 4 for a full refresh. executeBindings takes and clears the bits under the
 * object lock and touches only the views those bits cover. The view model is read only when a tap
 * arrives, so changing it needs no view update.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public final class BestDealFilterBinding extends BestDealBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Tells mapBindings to put the view with id count at index 2 of the three-slot bindings array;
     * that slot becomes the TextView handed to the superclass.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public final PositionClickListener itemClickListener;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.count, 2);
    }

    public BestDealFilterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    private BestDealFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[2], (CHEGCapitaliseTextview) bindings[1], (ConstraintLayout) bindings[0]);
        subtitleText.setTag(null);
        filterTypeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Tap relay with id 1; onPositionClick receives that id but ignores it, since this row has
        // a single clickable view.
        itemClickListener = new PositionClickListener(this, 1);
        // Sets bit 4, so the first executeBindings both writes the name and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        CHEGBestDealFilterType filterType = this.filterType;
        VoucherClickHandler viewModel = this.viewModel;
        // With no view model the tap is dropped; if a view model exists, a null filterType is
        // still passed on to it.
        if (viewModel != null) {
            viewModel.onClick.invoke(filterType);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CHEGBestDealFilterType filterType = this.filterType;
        String name = null;
        // Mask 5 is bit 1 (filterType set) plus bit 4 (full refresh). The name is rewritten after
        // either one, while a viewModel-only change (flags 2, and 2 & 5 is 0) skips this block.
        long j = flags & 5L;
        // A null filter type leaves name null, so the subtitle is cleared instead of keeping the
        // previous row's text.
        if (j != 0L && filterType != null) {
            name = filterType.getFilterName();
        }
        if (j != 0L) {
            TextViewBindingAdapter.setText(subtitleText, name);
        }
        // The listener object never changes, so it is attached only on a full refresh and not on
        // every data change.
        if ((flags & 4L) != 0L) {
            filterTypeLayout.setOnClickListener(itemClickListener);
        }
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(VoucherClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setFilterType(CHEGBestDealFilterType filterType) {
        this.filterType = filterType;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
