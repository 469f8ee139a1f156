/*
 * Asks the owning GiftCardFragment's view model for more gift cards when a grid list is scrolled
 * near its end.
 */
package com.renvalio.compare;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final GiftCardFragment owner;

    public InfiniteScrollListener(GiftCardFragment giftCardFragment) {
        this.owner = giftCardFragment;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) rv.getLayoutManager();
        // Load more once the scroll position comes close to the end of the list
        if (gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - gridLayoutManager.getSpanCount()) {
            this.owner.getViewModel1().loadGiftCards();
        }
    }
}
