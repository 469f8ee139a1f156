/*
 * Expands or collapses a BestDealFragment's search UI as its SearchView gains or loses focus.
 * Gaining focus shows the container and keeps the field open. Losing focus hides the container,
 * hides the keyboard and collapses the field.
 */
package com.renvalio.compare;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.renvalio.compare.utils.UiUtils;

public final class SearchFocusListener2 implements View.OnFocusChangeListener {
    public final SearchView searchView;
    public final BestDealFragment owner;

    public SearchFocusListener2(BestDealFragment bestDealFragment, SearchView searchView) {
        owner = bestDealFragment;
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {

        BestDealFragment owner = this.owner;
        SearchView searchView = this.searchView;
        if (z) {

            UiUtils.showView(owner.binding.container);
            searchView.setIconifiedByDefault(false);
            return;
        }

        UiUtils.hideView(owner.binding.container);
        searchView.setIconifiedByDefault(true);
        UiUtils.hideKeyboard(owner);
        searchView.setIconified(true);
    }
}
