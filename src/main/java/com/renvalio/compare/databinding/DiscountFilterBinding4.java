package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter;

public final class DiscountFilterBinding4 extends DiscountFilterBinding3 implements PositionClickListener.PositionClickCallback {
    /**
     * Bit 1 means the filter changed, bit 2 the view model changed, and bit 4 (set by invalidateAll()) a full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    public final PositionClickListener mCallback;

    public DiscountFilterBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots and no id map: the root at 0, the container at 1 and the title at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private DiscountFilterBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must stay ahead of invalidateAll(), because the bit-4 branch of executeBindings() installs mCallback on the
        // container.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i) {
        CHEGDiscountFilter discountFilter = this.discountFilter;
        BindingViewModel bindingViewModel = this.viewModel;
        if (bindingViewModel != null) {
            bindingViewModel.action.invoke(discountFilter);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // marks bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CHEGDiscountFilter discountFilter = this.discountFilter;
        String str = null;
        // 5 is bits 1 and 4. After invalidateAll() the flags are 4, and 4 & 5 = 4, so the title is set. After
        // only setViewModel the flags are 2, and 2 & 5 = 0, so the title is left alone.
        long filterDirty = 5L & dirtyFlags;
        // A null filter leaves str null, which is still written to the title.
        if (filterDirty != 0L && discountFilter != null) {
            str = discountFilter.getFilterName();
        }
        // The listener is installed only on a full rebind. A view model change needs no reinstall
        // because the callback reads the view model when clicked.
        if ((dirtyFlags & 4L) != 0L) {
            this.container.setOnClickListener(this.mCallback);
        }
        if (filterDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding pending bits 1 and 2, which bit 4 covers anyway.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(BindingViewModel bindingViewModel) {
        this.viewModel = bindingViewModel;
        synchronized (this) {
            // Bit 2: view model. The value is stored before the flag is raised.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setDiscountFilter(CHEGDiscountFilter discountFilter) {
        this.discountFilter = discountFilter;
        synchronized (this) {
            // Bit 1: filter. Part of the 5 mask that drives the title update.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
