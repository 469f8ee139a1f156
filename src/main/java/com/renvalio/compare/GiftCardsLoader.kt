package com.renvalio.compare

import com.renvalio.compare.network.api.SearchApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches one page of gift cards for the fixed "BMRCL" query and posts the outcome to the view
 * model.
 */
suspend fun loadGiftCards(viewModel: CHEGSearchListViewModel, page: Int) {
    try {
        val response = androidx.activity.r.a(false, SearchApi::class.java).getGiftCardsOnSearch("BMRCL", page)

        // LiveData.value may only be set on the main thread, hence the switch for every outcome.
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // A successful status other than 200, such as 204, clears the data instead of
                // posting a body.
                if (response.raw().code == 200) {
                    viewModel.giftCardsLiveData.value = response.body()
                } else {
                    LiveDataHelper.clear(viewModel.giftCardsLiveData)
                }
            } else {
                CHEGSearchListViewModel.logError(viewModel, "Error : ${response.raw().message} ")
            }
        }
    } catch (exception: IOException) {
        withContext(Dispatchers.Main) {
            CHEGSearchListViewModel.logError(viewModel, "Error :")
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) {
            exception.printStackTrace()
            CHEGSearchListViewModel.logError(viewModel, "Error :")
        }
    }
}
