/*
 * Binds a store card. setStore and setHandler record their new value, set a dirty bit and request
 * a rebind. executeBindings later writes the store's offer title and site name into two text views
 * and attaches a click listener to the card. A card click goes through a PositionClickListener
 * back to onPositionClick, which gives the current store to the handler's callback. The dirty bits
 * are 1 for store, 2 for handler and 4 for a full invalidate.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.CallbackHolder;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoreCardBinding2 extends StoreCardBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final PositionClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only the image wrapper and the store image are found by id, in slots 3 and 4. Slots 0 to
        // 2 hold the card and the two text views.
        sparseIntArray.put(ViewIds.imageWrapper, 3);
        VIEWS_WITH_IDS.put(ViewIds.ivStore, 4);
    }

    public StoreCardBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    private StoreCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives slot 4 as the image, then slots 2 and 1 as text views, then slot 0
        // as the card.
        super(bindingComponent, view, (ShapeableImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1],
                (MaterialCardView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.ratingText.setTag(null);
        this.cardView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is passed back to onPositionClick. One listener instance is reused on every full
        // rebind.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i) {
        // The store and handler are read when the click happens, not when binding runs, so a later
        // setStore changes what the callback receives. A null store is passed on as is.
        CHEGStore currentStore = this.store;
        CallbackHolder callbackHolder = this.handler;
        // Without a handler, the click is ignored.
        if (callbackHolder != null) {
            callbackHolder.callback.invoke(currentStore);
        }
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
        String offerTitle = null;
        String siteName;
        // If the store is null while dirty, both strings stay null and the two text views are
        // cleared.
        if (storeDirty != 0L && currentStore != null) {
            siteName = currentStore.getSiteName();
            offerTitle = currentStore.getOfferTitle();
        } else {
            siteName = null;
        }
        if (storeDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, offerTitle);
            TextViewBindingAdapter.setText(this.ratingText, siteName);
        }
        // Only a full invalidate attaches the listener. A handler change needs no reattach,
        // because onPositionClick reads the handler at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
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
            // 4 is tested by both branches of executeBindings, so one full pass fills the texts
            // and sets the listener.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(CallbackHolder callbackHolder) {
        this.handler = callbackHolder;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. Any nonzero flag still makes
            // hasPendingBindings true.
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
