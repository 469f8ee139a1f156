/*
 * Loads top banners for a city, banner type and language and passes the outcome to a
 * BannerListCallback as a string. As in the scratch card job, the request is followed by a switch
 * to the main dispatcher, where a handler's execute() calls the callback, and every failure yields
 * an empty string.
 */
package com.renvalio.compare.utils

import com.renvalio.compare.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.UnknownHostException

class TopBannerDetailsJob(
    private val bannerType: String,
    private val city: String,
    private val language: String,
    private val cityCode: String,
    private val callback: BannerListCallback
) {

    suspend fun fetch() {
        try {
            // This is set before the service is created, and as a property of ApiClient itself it
            // stays set for any later caller.
            ApiClient.bearerToken = cityCode
            val apiService = ApiClient.createApiService()
            val response = apiService.getTopBanners("BMRCL", language, bannerType, city)

            withContext(Dispatchers.Main) {
                TopBannerSuccessHandler(response, callback).execute()
            }
        } catch (e: UnknownHostException) {
            withContext(Dispatchers.Main) {
                TopBannerUnknownHostHandler(callback).execute()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                TopBannerIoErrorHandler(callback).execute()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                TopBannerErrorHandler(callback).execute()
            }
        }
    }
}
