/*
 * Binds one search result row: the product and site names go into two text views, and taps on the
 * row or its action button go to a ResultClickHandler. setItem() and setItemHandler() store their
 * values and set dirty bits. executeBindings() takes a snapshot of the bits and clears them,
 * updates the texts when the item has changed, and attaches both listeners on the first pass. The
 * handler and the item are read again at each tap, so later changes reach the next click without a
 * rebind.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.SimilarSearchAdapter;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.search.CHEGResult;
import com.google.android.material.button.MaterialButton;

public final class SearchResultItemBinding2 extends ResultItemBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final PositionClickListener buttonClickListener;
    public final PositionClickListener itemClickListener;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 4 and 5. Slots 1 to 3, which hold a text, the action button and another
        // text, come from tags, and slot 0 is the root ConstraintLayout.
        sparseIntArray.put(ViewIds.product_image, 4);
        sViewsWithIds.put(ViewIds.price, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public SearchResultItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchResultItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The view in slot 5 is passed first. In executeBindings(), priceText gets the product name and
        // subtitleText gets the site name.
        super(bindingComponent, root, (TextView) objects[5]
                , (ImageView) objects[4]
                , (TextView) objects[1]
                , (MaterialButton) objects[3]
                , (TextView) objects[2]);
        this.mDirtyFlags = -1L;
        // Kept as a field because executeBindings() attaches the row listener to it.
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Position 1 marks a row tap and position 2 a button tap. Both listeners must exist before
        // invalidateAll() starts the first pass.
        this.itemClickListener = new PositionClickListener(this, 1);
        this.buttonClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String productName = null;
        String siteName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CHEGResult item = this.item;
        // 5 is bits 1 and 4: setItem() sets bit 1 and invalidateAll() sets bit 4. After setItem()
        // alone the flags are 1: 1 & 5 = 1, so both texts refresh, and 1 & 4 = 0, so the listeners
        // are not attached again. A null item sets both texts to null.
        if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
                siteName = item.getSiteName();
                productName = item.getProductName();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
            this.actionButton.setOnClickListener(this.buttonClickListener);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, productName);
            TextViewBindingAdapter.setText(this.subtitleText, siteName);
        }
    }

    @Override
    public final void setItemHandler(SimilarSearchAdapter.ResultClickHandler ItemHandler) {
        this.itemHandler = ItemHandler;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings(). The handler is read only at tap time.
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setItem(CHEGResult Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        SimilarSearchAdapter.ResultClickHandler handler = this.itemHandler;
        CHEGResult result = this.item;
        // Any position other than 1 or 2 returns at once. A row tap and a button tap both invoke
        // handler.onClick with the current item, which may be null. A null handler ignores the
        // tap.
        if (position != 1) {
            if (position != 2) return;
            if (handler != null) handler.onClick.invoke(result);
        } else {
            if (handler != null) handler.onClick.invoke(result);
        }
    }
}
