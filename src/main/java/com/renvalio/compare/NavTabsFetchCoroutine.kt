/*
 * Fetches the navigation tabs for one nav type and publishes them to CHEGHomeViewModel.easyNavs.
 * Every outcome is handled on the main thread: a body on HTTP 200, and a message to logError on a
 * failed response or an exception.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.HomeApi
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal class NavTabsFetchCoroutine(
    private val viewModel: CHEGHomeViewModel,
    private val navType: String
) {
    suspend fun run() {
        try {
            val api = androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java)
            // This request runs on whatever dispatcher the caller's coroutine uses.
            val response = api.getActionTabs("BMRCL", navType)

            // The view model's fields are set on the main thread, since LiveData.value may only be
            // set there.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    when {
                        // Only exactly 200 publishes the body; other success codes such as 204
                        // leave easyNavs unchanged.
                        response.raw().code == HttpURLConnection.HTTP_OK -> {
                            viewModel.easyNavs.value = response.body()
                        }
                    }
                } else {
                    viewModel.logError("Error : ${response.raw().message} ")
                }
            }
        } catch (e: IOException) {
            // Network failures are logged without their details.
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        }
    }
}
