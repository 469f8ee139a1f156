/*
 * Loads dashboard banners over the network and publishes the result to the view model's banners
 * LiveData. The request runs in the caller's coroutine context, and only the LiveData writes
 * switch to Dispatchers.Main.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.BannerApi
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun bannerListContinuation(viewModel: BannerViewModel) {
    try {
        val apiService = ApiServiceFactory.create(false, BannerApi::class.java)
        val response = apiService.getDashboardBanners("BMRCL", "EN")

        withContext(Dispatchers.Main) {

            if (response.isSuccessful) {
                // isSuccessful accepts any 2xx code, but only exactly 200 stores the body, so a
                // 204 goes to the reset below.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    viewModel.banners.value = response.body()
                } else {
                    LiveDataHelper.reset(viewModel.banners)
                }
            } else {
                LiveDataHelper.reset(viewModel.banners)
            }

        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            // An exception thrown inside a catch clause is not caught by the later Exception
            // clause. A connection failure therefore leaves banners untouched and propagates to
            // the caller.
            throw IllegalStateException("Network error: Please check your internet connection.")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            LiveDataHelper.reset(viewModel.banners)
        }
    }
}

