/*
 * Fetches a list of CHEGOfferTc offers for the query from a newly created SearchApi2 service, then
 * switches to the main thread to post the body to the view model's tcOffers. Failures are only
 * logged under the "ERR" tag, and tcOffers is left unchanged.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.SearchApi2
import com.renvalio.compare.network.model.search.CHEGOfferTc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class GetOfferTcCoroutine(
    private val viewModel: OffersTcViewModel,
    private val query: String) {
    suspend fun fetch() {
        try {
            val response: Response<List<CHEGOfferTc>> =
                ApiServiceFactory.create(false, SearchApi2::class.java).fetchOffersBySiteId(query, "BMRCL")
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Unlike the local-offers fetch, this posts the body as returned, so observers
                    // can receive null.
                    viewModel.tcOffers.value = response.body()
                } else {
                    Log.i("ERR", "Error : ${response.raw().message} ")
                }
            }
        } catch (exception: IOException) {
            withContext(Dispatchers.Main) {
                Log.i("ERR", "Error : ")
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                exception.printStackTrace()
                Log.i("ERR", "Error : ")
            }
        }
    }
}
