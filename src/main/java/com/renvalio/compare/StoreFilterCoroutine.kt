package com.renvalio.compare

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreFilterCoroutine(
    private val viewModel: OffersViewModel2
) {
    suspend fun run() {
        try {
            // Get Cheggo user ID
            val ids: String = viewModel.repository.getCheggUserId()

            // Request the store filters
            val response = viewModel.storeRepository.getFavouriteStoreFilters(ids, "")

            // Switch to Main thread for UI update
            withContext(Dispatchers.Main + viewModel.errorHandler) { StoreFilterResult(response, viewModel).execute() }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including the user ID lookup, sets loading to true, as the error paths
            // in StoreFilterResult do.
            viewModel.loading.value = true
            Log.i("ERR", "Error")
        }
    }
}
