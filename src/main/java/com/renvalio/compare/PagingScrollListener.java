/*
 * Loads more stores while the user scrolls a grid. Once the last visible position reaches the
 * final row, and the view model is neither loading nor ended, it sets isLoading and launches
 * CallGetStoreListJob on the IO dispatcher. Setting isLoading before the launch keeps later scroll
 * events from starting a second job; nothing here clears it.
 */
package com.renvalio.compare;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {


    public final StoreListFragment owner;

    public PagingScrollListener(StoreListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // The layout manager must be a GridLayoutManager. With 20 items in 2 columns, a load
        // starts once position 18 or later is visible. With no items the last position is -1,
        // which is >= 0 - 2, so an empty grid also triggers a load.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Loads the next page once the end of the list comes into view
        if (gridLayoutManager.findLastVisibleItemPosition() >= gridLayoutManager.getItemCount() - gridLayoutManager.getSpanCount()) {

            StoreListViewModel storeViewModel = owner.viewModel;

            storeViewModel.getClass();

            StoreListViewModel storeViewModel2 = owner.viewModel;

            if (!storeViewModel2.isLoading && !storeViewModel2.isEnded()) {
                storeViewModel2.isLoading = true;

                final StoreListViewModel listViewModel = storeViewModel2;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(storeViewModel2), storeViewModel2.getExceptionHandler().plus(kotlinx.coroutines.Dispatchers.getIO()), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new CallGetStoreListJob(listViewModel).callGetStoreList(cont));
            }
        }
    }

}
