package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter;

/**
 * Flag bits: 1 = discount filter set, 2 = filter holder set, 4 = set by invalidateAll(). A click anywhere on
 * checkImage passes the bound filter to the holder's action.
 */
public final class DiscountFilterBinding2 extends DiscountFilterBinding implements PositionClickListener.PositionClickCallback {

    public final PositionClickListener clickListener;

    public long dirtyFlags = -1L;

    public DiscountFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private DiscountFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] r) {
        super(bindingComponent, root,
                (ConstraintLayout) r[1],
                (TextView) r[2]
        );
        // These are the same slots already passed to the superclass.
        ConstraintLayout checkImage = (ConstraintLayout) r[1];
        TextView titleView = (TextView) r[2];
        ConstraintLayout rootLayout = (ConstraintLayout) r[0];

        checkImage.setTag(null);
        titleView.setTag(null);
        rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        CHEGDiscountFilter filter = discountFilter;
        DiscountClickHandler handler = filterHolder;
        // Without a holder the click is dropped. A null filter is still passed to the action.
        if (handler != null) {
            handler.onClick.invoke(filter);
        }
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        String filterName = null;
        CHEGDiscountFilter discountFilter = this.discountFilter;

        // Mask 5 means the filter changed or invalidateAll() ran, and a null filter writes null to the title.
        // Setting only the holder (flags 2) touches no view, because it is read at click time.
        if ((localDirtyFlags & 5L) != 0 && discountFilter != null) {
            filterName = discountFilter.getFilterName();
        }

        if ((localDirtyFlags & 4L) != 0) {

            // Attached only after invalidateAll(), not each time the filter changes.
            this.rootLayout.setOnClickListener(this.clickListener);

        }
        if ((localDirtyFlags & 5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final void setFilterHolder(DiscountClickHandler filterHolder) {
        this.filterHolder = filterHolder;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setDiscountFilter(CHEGDiscountFilter discountFilter) {
        this.discountFilter = discountFilter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyChange();
        this.requestRebind();
    }
}
