/*
 * Starts a gift card search with the trimmed query, run on the fragment's view model in its scope
 * on the IO dispatcher with its exception handler.
 */
package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftCardSearchJob(
    private val fragment: GiftCardSearchFragment,
    private val query: String
) {
    fun execute() {
        val viewModel = fragment.viewModel!!
        val searchQuery = query.trim()
        viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
            viewModel.search(searchQuery)
        }
    }
}
