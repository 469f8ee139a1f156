/*
 * Binds one popular-search row: the root LinearLayout gets a click listener, and the title view
 * shows the keyword of the current CHEGPopularSearch. Bit 1 marks a new suggestion, bit 2 a new
 * popular search and bit 4 a full invalidate. executeBindings redraws the text on bit 2 or 4 and
 * attaches the listener on bit 4 only. A tap hands the popular search to the suggestion's
 * callback.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;

public final class PopularSearchItemBinding extends PopularSearchBinding implements PositionClickListener.PositionClickCallback {

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final PositionClickListener clickCallback;

    public PopularSearchItemBinding(DataBindingComponent bindingComponent, View view) {
        // No ids are mapped: slot 0 is the root and slot 1 the title view, both found by their
        // binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private PopularSearchItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId) {
        IndexedFunction suggestion = this.mSuggestion;
        CHEGPopularSearch popularSearch = this.mPopularSearch;
        if (suggestion != null) {
            // Both branches make the same call, so kind does not change what a tap does.
            switch (suggestion.kind) {
                case 0:
                    {
                        suggestion.callback.invoke(popularSearch);
                        break;
                    }
                default:
                    {
                        suggestion.callback.invoke(popularSearch);
                        break;
                    }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CHEGPopularSearch popularSearch = this.mPopularSearch;
        String keyword = null;
        // Mask 6 keeps bits 2 and 4. After setPopularSearch the flags are 2, and 2 & 6 = 2, so the
        // text is refreshed. After setSuggestion alone the flags are 1, and 1 & 6 = 0, so nothing
        // is redrawn.
        long searchDirty = 6L & dirtyFlags;
        if (searchDirty != 0L && popularSearch != null) {
            keyword = popularSearch.getKeyword();
        }
        if ((dirtyFlags & 4L) != 0L) {
            rootLayout.setOnClickListener(clickCallback);
        }
        // A null popular search leaves keyword null, which clears the title.
        if (searchDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, keyword);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setPopularSearch(CHEGPopularSearch popularSearch) {
        this.mPopularSearch = popularSearch;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSuggestion(IndexedFunction suggestion) {
        this.mSuggestion = suggestion;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
