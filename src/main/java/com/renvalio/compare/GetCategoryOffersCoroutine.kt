/*
 * Requests offers for one category from OfferApi and reports the outcome to BestDealViewModel2 on
 * the main dispatcher. Successful replies go to handleOffersResponse, while HTTP failures and
 * thrown exceptions end in handleOffersError with a short message.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OfferApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCategoryOffersCoroutine(
    private val viewModel: BestDealViewModel2,
    private val categoryId: Int?
) {

    suspend fun run() {
        try {
            viewModel.repository.getCheggUserId()
            val service = ApiServiceFactory.create(false, OfferApi::class.java)
            val response = service.getOffersByCategoryId(
                "BMRCL", categoryId
            )

            // Adding viewModel.job ties this delivery to that job's cancellation, unlike the catch
            // blocks below.
            withContext(Dispatchers.Main + viewModel.job) {
                if (response.isSuccessful) {
                    viewModel.handleOffersResponse(response)
                } else {
                    // A 404 reply, for example, yields "Error : 404 ".
                    val errorMessage = "Error : ${response.raw().code} "
                    viewModel.handleOffersError(errorMessage)
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.handleOffersError("Error")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                viewModel.handleOffersError("Error ")
            }
        }
    }
}
