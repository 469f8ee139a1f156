/*
 * Resets a SearchView when its menu item is clicked. It expands the view, drops keyboard focus,
 * then collapses the action view, which clears the query. Returning true marks the click as
 * handled.
 */
package com.renvalio.compare;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

public final class SearchMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final SearchView searchView;

    public SearchMenuClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SearchView searchView = this.searchView;
        int defaultCategoryId = BestDealFragment.DEFAULT_CATEGORY_ID;
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.onActionViewCollapsed();
        return true;
    }
}
