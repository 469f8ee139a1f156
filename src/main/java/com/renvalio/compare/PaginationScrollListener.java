/*
 * Asks the OffersListFragment's view model to load more offers whenever the end of the list is on
 * screen.
 */
package com.renvalio.compare;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final OffersListFragment fragment;

    public PaginationScrollListener(OffersListFragment offersListFragment) {
        this.fragment = offersListFragment;
    }

    @Override 
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast requires a LinearLayoutManager, or a subclass of it, on the list.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        layoutManager.findLastVisibleItemPosition();
        // Load the next page once the end of the list is visible.
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
            this.fragment.viewModel.getClass();
            // Example: 6 rows visible from position 14 of 20 gives 20 >= 20, so a load is
            // requested on every scroll event while the end stays visible; position -1, meaning no
            // rows, never loads.
            this.fragment.viewModel.loadOffers();
        }
    }
}
