/*
 * Binds one category item: an image and a title filled from a CHEGCategory, with taps on the image
 * sent to a TrendingCategoryHandler. Each setter stores its value, sets a dirty bit and asks for a
 * rebind. executeBindings() takes the bits, clears them and touches only the views whose bits are
 * set.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoryItemBinding4 extends CategoryItemBinding3 implements PositionClickListener.PositionClickCallback {
    public final PositionClickListener mCallback;
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public CategoryItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings fills the three slots from the layout's tags: the
        // root at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root, (TextView) objects[2]
                , (ShapeableImageView) objects[1] , bindingComponent);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callback is built before invalidateAll() because the first pass attaches it to the
        // image view.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String circularLogo = null;
        String categoryName = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CHEGCategory category = this.category;
        // 0xa is bits 2 and 8: setCategory() sets bit 2 and invalidateAll() sets bit 8. After
        // setCategory() alone the flags are 2. Then 2 & 0xa is non-zero, so the logo and the name
        // refresh, and 2 & 8 is zero, so the listener is left as it is. A null category leaves
        // both strings null, which sets the title text to null.
        if ((dirtyFlags & 0xaL) != 0L) {
            if (category != null) {
                circularLogo = category.getCircularLogo();
                categoryName = category.getCategoryName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.imageView.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            HashCombiner.loadImage(this.imageView, circularLogo);
            TextViewBindingAdapter.setText(this.titleText, categoryName);
        }
    }

    @Override
    public final void resetCategory() {

    }

    @Override
    public final void setCategory(CHEGCategory category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setCategoryHandler(TrendingCategoryHandler handler) {
        this.categoryHandler = handler;
        synchronized (this) {
            // Neither mask in executeBindings() tests bit 1, so a new handler changes no view.
            // onPositionClick reads the handler when the image is tapped.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position) {
        // A null handler, a null category or a null id ignores the tap.
        TrendingCategoryHandler handler = this.categoryHandler;
        CHEGCategory category = this.category;
        if (handler != null && category != null) {
            Number id = category.getId();
            if (id != null) {
                // intValue() narrows whatever Number subtype getId() returns to an int.
                int id1 = id.intValue();
                handler.callback.invoke(id1);
            }
        }
    }
}
