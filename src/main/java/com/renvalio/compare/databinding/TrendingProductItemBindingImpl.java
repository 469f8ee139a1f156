/*
 * Binds a trending product item. setClickHandler and setCategory store their value, mark a dirty
 * bit and request a rebind, and executeBindings writes the product name into one text view and
 * attaches the root click listener. Bit 1 marks the handler, bit 2 the category, and bit 4, from
 * invalidateAll, a full refresh. The listener takes this binding as its callback, and
 * onPositionClick hands the current category to the handler's callback.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts;

public final class TrendingProductItemBindingImpl extends TrendingCategoryItemBinding2 implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final PositionClickListener mCallback;

    static {
        sViewsWithIds.put(ViewIds.productImage, 2);
        sViewsWithIds.put(ViewIds.price, 3);
        sViewsWithIds.put(ViewIds.logo, 4);
    }

    private TrendingProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings in this package, this superclass takes the root first and the
        // binding component last.
        super(root, (ImageView)bindings[4], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], bindingComponent);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    public TrendingProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String productName = null;
        CHEGTrendingCategoryProducts category = this.category;
        // 6 covers bits 2 and 4: after setCategory alone the flags are 2, so the text updates
        // without reattaching the listener; after invalidateAll they are 4, so both run.
        long textDirty = dirtyFlags & 6L;
        // With a null category, productName stays null and the text view is cleared.
        if (textDirty != 0L && category != null) {
            productName = category.getProductName();
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }

        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvCount, productName);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setClickHandler(TrendingCategoryHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 1 is not tested in executeBindings; the handler is read when a click arrives.
            this.mDirtyFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setCategory(CHEGTrendingCategoryProducts category) {
        this.category = category;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        TrendingCategoryHandler handler = this.clickHandler;
        CHEGTrendingCategoryProducts category = this.category;
        // Without a handler the click is dropped; with one, the callback may receive a null
        // category.
        if (handler != null) {
            handler.callback.invoke(category);
        }

    }
}
