package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Searches offers for the trimmed query on the view model's scope.
 */
fun CHEGOfferSearchFragment.SearchOffersCoroutine(query: String) {
    // The trimmed query is searched on the IO dispatcher. Failures go to the view model's
    // exception handler.
    viewModel.viewModelScope.launch(
        viewModel.exceptionHandler + Dispatchers.IO
    ) { viewModel.onSearch(query.trim()) }
}
