/*
 * Binds a store card: executeBindings loads the store's circular background logo into logoShape
 * and its offer title into name, and on a full rebind it wires the card and logo clicks. Each
 * setter stores its value and sets a dirty bit, then calls requestRebind, which later runs
 * executeBindings. executeBindings takes and clears the bits under the lock. onPositionClick reads
 * the current store and handlers at click time.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.FunctionHolder;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoreItemBinding4 extends StoreItemBinding3 implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageWrapper has no binding tag, so mapBindings finds it by id and places it in slot 4.
        sViewsWithIds.put(ViewIds.imageWrapper, 4);
    }
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;

    public StoreItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root card, then 1 logo, 2 logoShape, 3 name and 4 imageWrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StoreItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[0]
            );
        MaterialCardView imageWrapper = (MaterialCardView) bindings[4];
        this.logo.setTag(null);
        this.logoShape.setTag(null);
        this.name.setTag(null);
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // As executeBindings assigns them, id 1 handles card clicks and id 2 handles logo clicks.
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 is included in both masks, 0x9 and 0x8, so it alone makes the next pass bind
                // the values and attach the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setClickHandler(FunctionHolder clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            // The click handler is read only on click, so executeBindings never tests bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setHandler(ActionWrapper handler) {
        mHandler = handler;
        synchronized (this) {
            // Bit 0x4 likewise triggers no view update; the handler is read inside
            // onPositionClick.
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setStore(CHEGStore store) {
        this.mStore = store;
        synchronized (this) {
            // Bit 0x1 is part of the 0x9 mask, so the next pass reloads the logo and the offer
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int id) {
        switch(id) {
            // Card click forwards the store's site id as an int, so a site id of 305 reaches
            // function.invoke as 305. Nothing happens if the handler, the store or its site id is
            // null.
            case 1: {
                CHEGStore store = mStore;
                FunctionHolder clickHandler = mClickHandler;
                if (clickHandler != null && store != null) {
                    Number storeGetSiteID = store.getSiteID();
                    if (storeGetSiteID != null) {
                        clickHandler.function.invoke(storeGetSiteID.intValue());
                    }
                }
                break;
            }
            // Logo click passes the store object itself, which may be null; only the handler has
            // to be set.
            case 2: {
                CHEGStore store = mStore;
                ActionWrapper handler = mHandler;
                if (handler != null) {
                    handler.action.invoke(store);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CHEGStore store = mStore;
        String storeGetOfferTitle = null;
        String storeGetCircularbglogo = null;

        // 0x9 is 0x1 (store) plus 0x8 (full rebind). With a null store both strings stay null, and
        // null is what the image loader and the name view receive.
        if ((dirtyFlags & 0x9L) != 0 && store != null) {
            storeGetOfferTitle = store.getOfferTitle();
            storeGetCircularbglogo = store.getCircularbglogo();
        }
        // The listeners never change, so they are attached only on a full rebind; flags of 0x1
        // from setStore alone skip this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.logo.setOnClickListener(mCallback3);
            this.card.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            HashCombiner.loadImage(this.logoShape, storeGetCircularbglogo);
            TextViewBindingAdapter.setText(this.name, storeGetOfferTitle);
        }
    }
    // Pending rebind flags: 0x1 store, 0x2 click handler, 0x4 handler, 0x8 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
