/*
 * Fetches home-page deals from the view model's repository and publishes the result on the main
 * thread. Bodies from HTTP 200 responses go into deals, other responses are logged, and any thrown
 * exception is reported through logError. loadHomeData must run in a coroutine, and the fetch
 * itself runs on the caller's dispatcher.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.home.CHEGDeal
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class HomeDataLoader(private val viewModel: CHEGHomeViewModel) {

    suspend fun loadHomeData() {
        try {

            val res: Response<List<CHEGDeal?>?> = viewModel.homeRepository.fetchHomeData()
            withContext(Dispatchers.Main) {

                if (res.isSuccessful) {
                    // A successful response with a code other than 200 (for example 204) logs the
                    // error body and sets isLoadingTrending instead of updating deals.
                    if (res.raw().code == HttpURLConnection.HTTP_OK) {
                        viewModel.deals.value = res.body()
                    } else {
                        Log.e(
                            CHEGHomeViewModel::class.java.getSimpleName(),
                            res.errorBody().toString()
                        )
                        viewModel.isLoadingTrending.value = true

                    }
                } else {
                    viewModel.logError("Error : ${res.raw().message} ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (e: java.lang.Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }
}
