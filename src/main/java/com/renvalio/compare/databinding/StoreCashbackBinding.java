/*
 * Binds a store cashback row. Eight child views are found by id, and with the slot 1 logo image
 * and the slot 0 root they are passed to CouponDetailBinding2. setTerms stores a
 * StoreGiftCardViewModel. A click on the logo image goes through a PositionClickListener to
 * onPositionClick, which sets that view model's loadingLiveData to true. Bit 1 marks a terms
 * change and bit 2 a full invalidate, and only bit 2 leads to view work.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.StoreGiftCardViewModel;
import com.renvalio.compare.ViewIds;

public final class StoreCashbackBinding extends CouponDetailBinding2 implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final PositionClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slots 2 to 9 come from ids. The container in slot 2 is mapped but is not passed to the
        // parent.
        sparseIntArray.put(ViewIds.container, 2);
        VIEWS_WITH_IDS.put(ViewIds.storeLogo, 3);
        VIEWS_WITH_IDS.put(ViewIds.storeName, 4);
        VIEWS_WITH_IDS.put(ViewIds.cashbackWrapper, 5);
        VIEWS_WITH_IDS.put(ViewIds.cashback, 6);
        VIEWS_WITH_IDS.put(ViewIds.go, 7);
        VIEWS_WITH_IDS.put(ViewIds.storeUrl, 8);
        VIEWS_WITH_IDS.put(ViewIds.giftCard, 9);
    }

    public StoreCashbackBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEWS_WITH_IDS));
    }

    private StoreCashbackBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives slots 6, 5, 1, 9, 3, 4, 8 and 0, in that order. Each cast must match
        // the view type at that slot.
        super(bindingComponent, view, (TextView) bindings[6], (ConstraintLayout) bindings[5],
                (ImageView) bindings[1], (RecyclerView) bindings[9], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[8], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This is the only listener, so onPositionClick does not look at the id it receives.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i) {
        // The view model is read at click time, and a click before setTerms, or after
        // setTerms(null), does nothing.
        StoreGiftCardViewModel storeGiftCardViewModel = this.terms;
        if (storeGiftCardViewModel != null) {
            // LiveData.setValue must be called on the main thread, where view click callbacks run.
            storeGiftCardViewModel.loadingLiveData.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // bit 2 is only set by invalidateAll, so the listener is attached once
        if ((dirtyFlags & 2L) != 0L) {
            this.logoImage.setOnClickListener(this.clickListener);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setTerms(StoreGiftCardViewModel storeGiftCardViewModel) {
        this.terms = storeGiftCardViewModel;
        synchronized (this) {
            // No branch of executeBindings tests bit 1, because the terms are used only when a
            // click happens.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
