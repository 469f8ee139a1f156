/*
 * Binds one search result card: the offer title and the product name fill two text views. Three
 * click listeners, on the card, the title and the label, route clicks to either the catalog action
 * or the listener. Setters store the variable, raise its dirty bit and schedule a rebind, and
 * executeBindings applies only the views whose bits are set. Callbacks read mResult, mCatalog and
 * mListener at click time, so the listeners are attached only once, on a full invalidate.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.search.CHEGResult;

public final class SearchResultItemBinding extends SearchItemBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only four views come from this id map. Slots 1 to 3 hold text views found by their tags,
        // and slot 0 is the root card.
        sViewsWithIds.put(ViewIds.product_image, 4);
        sViewsWithIds.put(ViewIds.merchant_logo, 5);
        sViewsWithIds.put(ViewIds.view_separator, 6);
        sViewsWithIds.put(ViewIds.product_price, 7);
    }
    /**
     * The root CardView from slot 0. It receives the click listener with id 1.
     */
    public final CardView mboundView0;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback1;
    /**
     * Dirty bits are 0x1 for the catalog, 0x2 for the listener, 0x4 for the result and 0x8 for a
     * full invalidate. The starting -1 is replaced by 0x8 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SearchResultItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 to 3 are the values onPositionClick switches on. Each view needs its own listener
        // instance so the click reports which view was pressed.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResult(@Nullable CHEGResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setCatalog(@Nullable ActionWrapper Catalog) {
        this.mCatalog = Catalog;
        synchronized(this) {
            // The catalog and listener bits (0x1, 0x2) are never tested in executeBindings. Their
            // new values are read when the next click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable IndexedFunction Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CHEGResult result = mResult;
        java.lang.String resultOfferTitle = null;
        java.lang.String resultProductName = null;

        // 0xc covers the result bit 0x4 and the full bit 0x8. For example, setResult alone leaves
        // 0x4, so both texts refresh, but 0x4 & 0x8 is 0 and the listeners stay as they were. A
        // null result writes null to both texts.
        if ((dirtyFlags & 0xcL) != 0) {
                if (result != null) {
                    // read result.offerTitle
                    resultOfferTitle = result.getOfferTitle();
                    // read result.productName
                    resultProductName = result.getProductName();
                }
        }
        // The three listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback2);
            this.labelView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, resultOfferTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, resultProductName);
        }
    }

    // Click 2 goes to the catalog action, clicks 1 and 3 to the listener.
    @Override
    public final void onPositionClick(int callbackArg_0) {
        // Any id other than 1, 2 or 3 is ignored. A click whose target is unset does nothing, and
        // the result passed on may be null.
        switch (callbackArg_0) {
            case 2: {
                CHEGResult result = mResult;
                ActionWrapper catalog = mCatalog;
                if (catalog != null) {
                    catalog.action.invoke(result);
                }
                break;
            }
            case 1:
            case 3: {
                CHEGResult result = mResult;
                IndexedFunction listener = mListener;
                if (listener != null) {
                    listener.callback.invoke(result);
                }
                break;
            }
            default:
                break;
        }
    }
}
