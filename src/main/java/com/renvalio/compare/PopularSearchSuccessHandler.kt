/*
 * Publishes a successful popular-search response body to the view model's live data, resets it for
 * any other success code, and logs the response message when the call failed.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import java.net.HttpURLConnection
import retrofit2.Response

fun PopularSearchSuccessHandler(response: Response<List<CHEGPopularSearch>>, viewModel: CHEGSearchViewModel) {
    if (response.isSuccessful) {
        if (response != null) {
            // A 2xx such as 204 passes isSuccessful but falls through to resetValue here.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                (viewModel.popularSearches as MutableLiveData<List<CHEGPopularSearch>?>).value = response.body()
            } else {
                viewModel.popularSearches.resetValue()
            }
        } else {
            viewModel.popularSearches.resetValue()
        }
    } else {
        viewModel.logError(
            "Error : " + response.message() + " "
        )
    }
}
