/*
 * Binds a search-prediction row: the title view shows the keyword and the subtitle the prediction
 * from the current CHEGPopularSearch. A tap on the root passes that object to the suggestion's
 * callback. Dirty bits mean 1 for the suggestion, 2 for the popular search and 4 for an
 * invalidate. Text is redrawn on bit 2 or 4, and the listener is attached on bit 4.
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
import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.R;
import com.renvalio.compare.network.model.search.CHEGPopularSearch;

public final class SearchPredictionItemBinding extends SearchPopularItemBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final PositionClickListener clickCallback;

    static {
        // Only the star gets an id mapping; slots 1 and 2 are found by binding tags, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.star, 3);
    }

    public SearchPredictionItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SearchPredictionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2 go to the superclass, whose titleView and subtitleView are then bound by
        // this class.
        super(view, (TextView) bindings[1], (TextView) bindings[2], bindingComponent);
        TextView keywordView = (TextView) bindings[1];
        TextView predictionView = (TextView) bindings[2];
        ImageView star = (ImageView) bindings[3];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId) {
        IndexedFunction suggestion = this.mSuggestion;
        CHEGPopularSearch popularSearch = this.mPopularSearch;
        // Without a suggestion the tap is dropped; a null popular search is passed through.
        if (suggestion != null) {
            suggestion.callback.invoke(popularSearch);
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
        long searchDirty = 6L & dirtyFlags;
        String keyword = null;
        String prediction;
        // Both strings stay null when the search is null, so a cleared search empties both lines.
        // When searchDirty is 0 they are not used at all.
        if (searchDirty != 0L && popularSearch != null) {
            prediction = popularSearch.getPrediction();
            keyword = popularSearch.getKeyword();
        } else {
            prediction = null;
        }
        if ((dirtyFlags & 4L) != 0L) {
            rootLayout.setOnClickListener(clickCallback);
        }
        if (searchDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, keyword);
            TextViewBindingAdapter.setText(subtitleView, prediction);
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
    public final void setSuggestion(IndexedFunction suggestion) {
        this.mSuggestion = suggestion;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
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
}
