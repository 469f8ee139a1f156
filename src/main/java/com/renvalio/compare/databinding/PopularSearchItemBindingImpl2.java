/*
 * Binds one popular-search row: the suggestion's keyword goes into the text view, and a click on
 * the row hands the current suggestion to the handler's onClick callback. The setters record what
 * changed in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views they concern. The click path reads the fields at the
 * moment of the click, so it needs no rebind.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.SuggestionClickHandler;
import com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion;

public final class PopularSearchItemBindingImpl2 extends PopularSearchItemBinding3 implements PositionClickListener.PositionClickCallback {

    public final LinearLayout rootLayout;

    public final PositionClickListener clickCallback;

    /**
     * Bits: 0x1 is handler, 0x2 is suggestion, and 0x4 is the initial pass set by invalidateAll(). Starting at
     * -1 makes the first executeBindings() apply everything.
     */
    public long dirtyFlags = -1L;

    public PopularSearchItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    /**
     * mapBindings found two views: index 0 is the row's LinearLayout and index 1 is the keyword
     * TextView, which the superclass keeps as suggestionText. Tagging the root lets data binding
     * find this binding from its view.
     */
    private PopularSearchItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        suggestionText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        CHEGPopularSearchSuggestion suggestion = null;
        String suggestionKeyword = null;
        synchronized (this) {
            // Only this snapshot is cleared, so bits a setter adds while the views update stay for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        suggestion = this.suggestion;

        // Mask 6 means the suggestion changed or this is the first pass. A null suggestion leaves
        // the keyword null, which clears the text.
        if ((dirtyFlags & 6L) != 0 && suggestion != null) {
            suggestionKeyword = suggestion.getKeyword();
        }
        // The click listener never changes, so it is set only on the first pass. A new handler
        // (bit 0x1) needs no view update.
        if ((dirtyFlags & 4L) != 0) {
            rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(suggestionText, suggestionKeyword);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: the earlier bits are dropped because this pass redraws
            // everything they cover.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(SuggestionClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setSuggestion(CHEGPopularSearchSuggestion suggestion) {
        this.suggestion = suggestion;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * position is not used. A null handler makes the click do nothing, while a null suggestion is
     * passed on as it is.
     */
    @Override
    public final void onPositionClick(int position) {
        final SuggestionClickHandler handler = this.handler;
        com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion suggestion = this.suggestion;
        if(handler != null) {
            handler.onClick.invoke(suggestion);
        }
    }
}
