/*
 * Switches the BestDealFragment layout when the search view gains or loses focus. Gaining focus
 * hides the container and expands the search field. Losing it shows the container, collapses the
 * field by default and hides the keyboard.
 */
package com.renvalio.compare;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.renvalio.compare.utils.UiUtils;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BestDealFragment host;
    public final SearchView searchView;

    public SearchFocusListener(BestDealFragment host, SearchView searchView) {
        this.host = host;
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        BestDealFragment host = this.host;
        SearchView searchView = this.searchView;
        if (hasFocus) {
            UiUtils.hideView(host.binding.container);
            searchView.setIconifiedByDefault(false);
        } else {
            UiUtils.showView(host.binding.container);
            searchView.setIconifiedByDefault(true);
            UiUtils.hideKeyboard(host);
        }
        BestDealViewModel2 viewModel = host.bestDealViewModel;
        // Runs on both branches, so any filtered result is replaced by the full allOffers list
        // whenever focus changes.
        viewModel.offers.setValue(viewModel.allOffers);
    }
}
