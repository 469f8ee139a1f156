/*
 * Binds a two-text item whose texts are cleared rather than filled. Each pass after invalidation
 * writes null into both text views. It maps 4 slots: the root and two texts come from tagged
 * views, and an image is found by id.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class TrendingBinding extends TwoTextBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The image id maps to slot 3. The two text views at slots 1 and 2 are placed by their
        // layout tags.
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.trending, 3);
    }


    public TrendingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 4, null, VIEW_ID_MAP));
    }

    private TrendingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // This base takes the root view first and the binding component last, with slot 2 ahead of
        // slot 1.
        super(view, (TextView) objArr[2], (TextView) objArr[1], bindingComponent);
        // View not kept as a field; the cast still checks its type
        ImageView trending = (ImageView) objArr[3];
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // The flags are read and cleared in one locked step. A concurrent invalidateAll() either
        // lands before the read and counts in this pass, or leaves 2 behind for the next one.
        long j;
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers values 1 and 2. After invalidateAll() the flags are 2, and 2 & 3 = 2, so both texts
        // are set to null.
        if((j & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
