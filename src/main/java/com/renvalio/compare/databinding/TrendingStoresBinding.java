/*
 * Binds the trending stores layout, which has no variables: the constructor maps four slots,
 * clears the root's tag, tags the view with this binding and calls invalidateAll. The single dirty
 * bit only tracks whether a pass is due.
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

import com.renvalio.compare.R;

public final class TrendingStoresBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.storeImage, 1);
        sViewsWithIds.put(R.id.exclusiveTitle, 2);
        sViewsWithIds.put(R.id.trendingStores, 3);
    }

    public TrendingStoresBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root ConstraintLayout; slots 1 to 3 are the mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TrendingStoresBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        TextView exclusiveTitle = (TextView) bindings[2];
        ImageView storeImage = (ImageView) bindings[1];
        RecyclerView trendingStores = (RecyclerView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since no view depends on a variable;
        // hasPendingBindings is false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: the constructor's call turns the initial -1 into 1, so hasPendingBindings
            // is true until executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
