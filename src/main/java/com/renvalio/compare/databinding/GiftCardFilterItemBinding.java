/*
 * Binds a gift-card filter row: the filter name goes into the subtitle text and the checkBox view
 * gets a click listener. The constructor maps the views and calls invalidateAll(), so the first
 * executeBindings() does both. Later passes redo only what the dirty bits select. The filter value
 * is read from the inherited button field at binding time.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.giftcard.CHEGGiftCardFilterType;

public final class GiftCardFilterItemBinding extends CompareFilterBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Maps the count view's id to slot 2; the constructor reads slots 0 and 1 as the root
        // layout and another text view.
        viewIdMap.put(com.renvalio.compare.ViewIds.count, 2);
    }

    // Dirty bits: 1 = filter, 4 = click listener setup
    public long dataBindingDirtyFlags = -1L;
    /**
     * Public and never assigned here; onPositionClick() reads whatever value it holds when a click
     * happens.
     */
    public android.widget.ImageView filterListener;

    public final com.renvalio.compare.PositionClickListener clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener;

    public GiftCardFilterItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 3 is the bindings array length, covering slots 0 to 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private GiftCardFilterItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.subtitle.setTag(null);
        ((ConstraintLayout) this.checkBox).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once with this binding as its callback, and attached only when executeBindings()
        // sees the setup bit.
        this.clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener = new com.renvalio.compare.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // The position is ignored. The click goes to the filter listener as it stands at click time;
        // no screen sets one, so clicks do nothing.
        MediaDecoderHelper.requireNullImageView(this.filterListener);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dataBindingDirtyFlags;
            this.dataBindingDirtyFlags = 0;
        }
        final CHEGGiftCardFilterType filter = (com.renvalio.compare.network.model.giftcard.CHEGGiftCardFilterType) (Object) this.button;
        String filterNameGet = null;
        // Mask 5 is bits 1 and 4. After invalidateAll() the flags are 4, and 4 & 5 = 4, so the
        // text is written; a null filter writes null text.
        long actualNumRowsModelVar = dirtyFlags & 5L;
        if (actualNumRowsModelVar != 0L) {

            if (filter != null) {
                String filterName = filter.getFilterName();
                filterNameGet = filterName;
            }
        }
        if (actualNumRowsModelVar != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, filterNameGet);
        }
        // Attaching the listener only on the setup bit keeps later filter changes from re-setting
        // it.
        if ((dirtyFlags & 4L) != 0) {
            ((ConstraintLayout) this.checkBox).setOnClickListener(this.clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 starting value, so hasPendingBindings() stays true until the first
            // pass clears it.
            dataBindingDirtyFlags = 4;
        }
        requestRebind();
    }

}
