/*
 * Fetches top categories for the fixed code "BMRCL" through HomeApi and posts the outcome to the
 * view model on the main dispatcher, where LiveData values must be set. A 200 response stores the
 * body, any other success code resets categories, a failed response logs its message, and any
 * thrown exception logs a generic error.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.HomeApi
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun getTopCategories(viewModel: CHEGHomeViewModel) {
    try {
        val response = androidx.activity.ApiServiceFactory.create(
            false,
            HomeApi::class.java
        ).getTopCategories("BMRCL")
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                val rawResponse = response.raw()
                // isSuccessful accepts any 2xx code, but only exactly 200 stores the body, so a
                // 204 resets the list instead.
                if (rawResponse.code == HttpURLConnection.HTTP_OK)
                    viewModel.categories.value = response.body()
                else {
                    LiveDataHelper.reset(viewModel.categories)
                }
            } else
                viewModel.logError("Error : ${response.raw().message} ")
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            viewModel.logError("Error :")

        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.logError("Error :")

        }
    }
}
