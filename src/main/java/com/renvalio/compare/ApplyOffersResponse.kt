/*
 * Copies a successful offers response into the view model, storing the list and its size as the
 * page number, or reports the HTTP status code.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGLocalOffers
import retrofit2.Response

class ApplyOffersResponse(private val response: Response<List<CHEGLocalOffers>>, private val viewModel: OffersViewModel) {
    suspend fun run() {
        if (response.isSuccessful) {
            viewModel.localOffers.value = response.body()
            viewModel.pageNumber.value = response.body()?.count() ?: 0
        } else {
            viewModel.showError("Error : ${response.code()} ")
        }
    }
}
