/*
 * Binds one trending category tile. It writes the category name into titleText, and a tap on the
 * container frame calls the click handler's action with the current category. Setters set bit 1
 * (clickHandler) or bit 2 (categories) and request a rebind, and invalidateAll sets bit 4.
 * executeBindings clears the bits under the lock and updates only what they cover, while the
 * handler is read only at tap time.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.renvalio.compare.ClickHandler;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

public final class TrendingCategoryBinding2 extends TrendingCategoryBinding implements PositionClickListener.PositionClickCallback {

    public final PositionClickListener clickListener;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    public TrendingCategoryBinding2(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so mapBindings fills the three slots without id lookups: slot 0 is
        // the root, slot 1 the frame and slot 2 the title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TrendingCategoryBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (FrameLayout) bindings[1]);
        titleText.setTag(null);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is ignored by onPositionClick, since there is one tap target.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        ClickHandler clickHandler = this.clickHandler;
        CHEGTrendingCategories categories = this.categories;
        // The tap is dropped without a handler; a null category is still passed on.
        if (clickHandler != null) {
            clickHandler.action.invoke(categories);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String title = null;
        CHEGTrendingCategories categories = this.categories;
        // Mask 6 is bit 2 (categories) plus bit 4 (full refresh). For example, setClickHandler
        // alone gives flags 1, and 1 & 6 is 0, so the title is not rewritten.
        long j = flags & 6L;
        // Null categories leave title null, which clears the text instead of keeping the last
        // category's name.
        if (j != 0L && categories != null) {
            title = categories.getCategoryName();
        }
        if (j != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Attached only on a full refresh, since the listener object is fixed and the handler is
        // read at tap time.
        if ((flags & 4L) != 0L) {
            container.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setCategories(CHEGTrendingCategories categories) {
        this.categories = categories;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
