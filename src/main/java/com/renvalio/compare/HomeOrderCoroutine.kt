/*
 * Fetches bank sections from HomeApi for a fixed key and publishes them to the view model's
 * sections LiveData on the main thread. A missing or empty list resets sections through
 * LiveDataHelper. Unsuccessful responses and thrown exceptions are only logged, and sections keeps
 * its value.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.HomeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

suspend fun CHEGHomeViewModel.getHomeOrder() {
    try {
        // create the API service
        val apiService = ApiServiceFactory.create(false, HomeApi::class.java)

        val response = apiService.getBankSections("BMRCL")

        //make value on the Main thread
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // Only HTTP 200 writes sections, so another 2xx code such as 204 leaves the
                // previous value in place.
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        if (response.body()?.sections.isNullOrEmpty()) {
                            LiveDataHelper.reset(sections)
                        } else {
                            sections.value = response.body()?.sections
                        }
                    }
                    else -> {
                    }
                }
            } else {
                logError("Error : ${response.message()} ")
            }
        }
    } catch (e: IOException) {
        // IOException is caught before the general Exception clause because it is a subtype; in
        // the reverse order this branch would never be reached.
        withContext(Dispatchers.Main) {
            logError("Error :")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            logError("Error :")
        }
    }
}
