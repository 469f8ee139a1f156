/*
 * Binds one recent search row that has two tap targets, told apart by listener id. A tap on the
 * image (id 2) calls handler.action, and a tap on the row (id 1) calls listener.action, both with
 * the current recent search. Setters store their value, set a dirty bit (1 for listener, 2 for
 * recentSearch, 4 for handler) and request a rebind, and invalidateAll sets bit 8. executeBindings
 * attaches both listeners only on bit 8, because the callbacks and the search item are all read at
 * tap time.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.search.CHEGRecentSearch;

public final class RecentSearchItemBinding extends RecentSearchBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEW_ID_MAP;
    public final ConstraintLayout rootLayout;

    public final PositionClickListener itemClickListener;
    public final PositionClickListener shareClickListener;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.recent_item, 2);
    }

    public RecentSearchItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_ID_MAP));
    }

    private RecentSearchItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This superclass takes the root view first and the component last. Slot 1 is the image
        // and slot 2 is the recent_item text.
        super(view, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id given here picks the branch in onPositionClick: id 2 goes to handler and id 1
        // goes to listener.
        itemClickListener = new PositionClickListener(this, 2);
        shareClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // Ids other than 1 and 2 fall through with no action.
        if (position != 1) {
            if (position == 2) {
                CHEGRecentSearch recentSearch = this.recentSearch;
                ActionWrapper handler = this.handler;
                // A tap is dropped when the matching callback is null; a null recent search is
                // still passed on.
                if (handler != null) {
                    handler.action.invoke(recentSearch);
                }
            }
        } else {
            BindingViewModel listener = this.listener;
            CHEGRecentSearch recentSearch = this.recentSearch;
            if (listener != null) {
                listener.action.invoke(recentSearch);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 8. A setter alone needs no view change: for example,
        // setRecentSearch gives flags 2, and 2 & 8 is 0, so nothing is rebound.
        if ((flags & 8L) != 0L) {
            imageView.setOnClickListener(itemClickListener);
            rootLayout.setOnClickListener(shareClickListener);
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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setListener(BindingViewModel listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setHandler(ActionWrapper handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setRecentSearch(CHEGRecentSearch recentSearch) {
        this.recentSearch = recentSearch;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
