/*
 * Sends the user's interest string through CloApi.saveUserInterest on Dispatchers.Default, then
 * switches to Main to update OffersViewModel. An HTTP 200 response with a body is posted to
 * clSaveInterest, and an unsuccessful response posts CHEGCLOsaveInterest(false). Any exception
 * reaches viewModel.showError instead. run must be called from a coroutine.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.CloApi
import com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveUserInterestContinuation(
    private val viewModel: OffersViewModel,
    private val interest: String
) {
    suspend fun run() {
        try {
            val response = withContext(Dispatchers.Default) {
                androidx.activity.ApiServiceFactory.create(false, CloApi::class.java).saveUserInterest(interest)
            }
            withContext(Dispatchers.Main) {
                // A null response leaves clSaveInterest unchanged.
                response?.let { it ->
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            // A successful response whose code is not 200, for example 204, or
                            // whose body is null, posts nothing.
                            if (it.code() == HttpURLConnection.HTTP_OK) {
                                viewModel.clSaveInterest.value = it.body()!!
                            }
                        }
                    } else {
                        val errorMessage = response.raw().message
                        viewModel.clSaveInterest.value = CHEGCLOsaveInterest(false)
                    }
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.showError("Error : ${e.message}")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                viewModel.showError("Error : ${e.message}")
            }
        }
    }
}
