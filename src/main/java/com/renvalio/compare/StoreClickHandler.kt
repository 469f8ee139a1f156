/*
 * Handles a tap on a store: it marks the search fragment as loading and starts fetching that
 * store's offers on an IO coroutine.
 */
package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.home.CHEGStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreClickHandler constructor(
    private val storeDetailsViewModel: SearchFragment,
) : (Any?) -> Unit {


    override fun invoke(p1: Any?) {
        val store = p1 as CHEGStore
        storeDetailsViewModel.loading = true

        val viewModel = storeDetailsViewModel.viewModel
        val siteId = store.siteID.toString()
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; uncaught
        // failures go to its exceptionHandler.
        viewModel.viewModelScope.launch(
            viewModel.exceptionHandler + Dispatchers.IO
        ) {
            storeOffersContinuation(viewModel, siteId, "store", "0")
        }
    }
}
