/*
 * Publishes fetched store offers to storeOffersState, or shows an error for an unsuccessful
 * response.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStoreOffers
import java.net.HttpURLConnection
import retrofit2.Response

class StoreOffersSuccess(
    private val response: Response<List<CHEGStoreOffers>>,
    private val viewModel: OffersViewModel
) {
    fun run() {
        if (response.isSuccessful) {
            // Other 2xx codes, such as 204, leave storeOffersState unchanged. A null or empty body
            // both set the state to null.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                val data = response.body()
                viewModel.storeOffersState.value = if (data != null && data.isNotEmpty()) data else null
            }
        } else {
            viewModel.showError("Error : " + response.message() + " ")
        }
    }
}
