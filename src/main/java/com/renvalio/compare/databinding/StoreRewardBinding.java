/*
 * Binds a store reward item with two click targets. The outer root (slot 0, kept as rootLayout2)
 * gets a listener with id 1, and the inner rootLayout (slot 1) gets one with id 2. Both ids reach
 * onPositionClick, which gives the current store to the handler's onClick. When the store is
 * dirty, executeBindings shows the site name and loads the store's circular background logo
 * through HashCombiner.loadImage. The dirty bits are 1 for store, 2 for handler and 4 for a full
 * invalidate.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class StoreRewardBinding extends StoreItemBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout2;
    public final PositionClickListener clickListener;
    public final PositionClickListener rootClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only storeReward is found by id, into slot 4, and it is passed to the parent as a
        // MaterialTextView.
        sparseIntArray.put(ViewIds.storeReward, 4);
    }

    public StoreRewardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private StoreRewardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives slot 1 as rootLayout, slot 3 as a text view and slot 2 as the image.
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (TextView) bindings[3],
                (ShapeableImageView) bindings[2], (MaterialTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // The outer root is not among the parent constructor's arguments, so this class keeps it
        // as rootLayout2.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout2 = constraintLayout;
        constraintLayout.setTag(null);
        this.nameText.setTag(null);
        this.logoImage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        // The two ids tell onPositionClick which layout was clicked. At present both ids lead to
        // the same action.
        this.rootClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i) {
        CHEGStore currentStore;
        VoucherClickHandler voucherClickHandler;
        // Any id other than 1 or 2 is ignored. For both known ids, the store and handler are read
        // at click time, and the click is dropped if there is no handler.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            currentStore = this.store;
            voucherClickHandler = this.handler;
            if (voucherClickHandler == null) {
                return;
            }
        } else {
            currentStore = this.store;
            voucherClickHandler = this.handler;
            if (voucherClickHandler == null) {
                return;
            }
        }
        // The store may be null here and is passed as is.
        voucherClickHandler.onClick.invoke(currentStore);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CHEGStore currentStore = this.store;
        // bit 0: store changed, bit 2: full rebind
        long storeDirty = dirtyFlags & 5L;
        String siteName = null;
        String circularbglogo;
        // A null store while dirty leaves both values null, so the name is cleared and loadImage
        // receives null.
        if (storeDirty != 0L && currentStore != null) {
            circularbglogo = currentStore.getCircularbglogo();
            siteName = currentStore.getSiteName();
        } else {
            circularbglogo = null;
        }
        // The listeners are attached only on a full invalidate, and they then read the handler at
        // click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.rootLayout2.setOnClickListener(this.clickListener);
        }
        if (storeDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, siteName);
            HashCombiner.loadImage(this.logoImage, circularbglogo);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(VoucherClickHandler voucherClickHandler) {
        this.handler = voucherClickHandler;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. It only keeps hasPendingBindings true
            // until the next pass.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setStore(CHEGStore store) {
        this.store = store;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
