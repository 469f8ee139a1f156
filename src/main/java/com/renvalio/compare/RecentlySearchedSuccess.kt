/*
 * Applies a search response to the compare view model and starts follow-up work in viewModelScope
 * on Dispatchers.IO, using the view model's exceptionHandler. If the first result is marked
 * popular, the results are split by groupNo and stored directly; otherwise the whole list goes
 * through onResultsReceived. Non-empty data also starts gift card and offer loading keyed by the
 * first result's popularId. An empty list starts a new search instead.
 */
package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.search.CHEGResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class RecentlySearchedSuccess(
    private val response: Response<List<CHEGResult>>,
    private val viewModel: CompareViewModel
) {
    fun run() {
        if (response.isSuccessful) {
            // A successful response with a null body returns here without logging an error.
            val data = response.body() ?: return
            val vm = viewModel
            if (data.isNotEmpty()) {
                // Only the first item's isPopular decides the branch for the whole list, and null
                // counts as not popular. Groups 1 and 2 become displayResults, sorted with
                // SortComparator(3). Group 3 goes to sortedResultsLiveData, and other groupNo
                // values are dropped.
                if (data[0].isPopular == true) {
                    vm.displayResults.clear()
                    vm.displayResults.addAll(
                        data.filter { it.groupNo == 1 || it.groupNo == 2 }.sortedWith(SortComparator(3)).toList()
                    )
                    vm.resultsLiveData.value = vm.displayResults
                    vm.sortedResultsLiveData.value = data.filter { it.groupNo == 3 }.toList()
                    vm.promoteMatchingResult()
                    vm.isReady.value = true
                    val dispObj = vm.displayResults
                    // Storing starts only after isReady is set and runs in the background, so the
                    // UI update does not wait for it.
                    vm.viewModelScope.launch(vm.exceptionHandler + Dispatchers.IO) {
                        StoreDataJob(vm, dispObj).run()
                    }
                } else {
                    vm.onResultsReceived(data)
                    vm.promoteMatchingResult()
                }
                // A null popularId becomes 0 for gift cards, but GetOffersCoroutine receives it as
                // null.
                val popProductId = data[0].popularId
                vm.viewModelScope.launch(vm.exceptionHandler + Dispatchers.IO) {
                    loadGiftCards(vm, popProductId ?: 0)
                }
                val popProductId1 = data[0].popularId
                vm.viewModelScope.launch(vm.exceptionHandler + Dispatchers.IO) {
                    GetOffersCoroutine(vm, popProductId1).run()
                }
            } else {
                vm.viewModelScope.launch(vm.exceptionHandler + Dispatchers.IO) {
                    initiateSearchCoroutine(vm)
                }
            }
        } else {
            // Unsuccessful responses are only logged, and the results and live data keep their
            // previous values.
            viewModel.logError("Error : " + response.message() + " ")
        }
    }
}
