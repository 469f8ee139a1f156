package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Trims the typed query and starts the store search on the view model's scope.
class SearchQueryJob(private val fragment: StoreSearchFragment, private val query: String) {

    // Fire the coroutine that runs the search.
    fun launchSearch() {
       val viewModel = fragment.viewModel
       val  trimmed = query.trim()
        // Throws if viewModel is null; IO keeps the search off the main thread, and cancelling
        // viewModelJob cancels it.
        viewModel!!.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
            viewModel.search(trimmed)
        }
    }
}
