/*
 * Serializes a feedback request to JSON and encrypts it with AesCrypto. It then wraps the result
 * with a timestamp in a CHEGPostRequest and posts it through FeedbackApi. A successful response is
 * stored in the view model's response on the main thread. Failures are only logged under tag
 * "ERR", so response stays unchanged on error.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.FeedbackApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.feedback.CHEGFeedbackRequest
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendFeedback(redeemViewModel: RedeemViewModel, request: CHEGFeedbackRequest) {
    try {
        val repository = redeemViewModel.offersAndAnalyticsRepository;
        var requestTime = ""
        try {
            // The pattern yields a 14-digit string of year, month, day, hour, minute and second in
            // the default time zone. If formatting throws, requestTime stays empty and the request
            // is still sent.
            requestTime = SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.ENGLISH
            ).apply { isLenient = true }
                .format(Date())
        } catch (ex: java.lang.Exception) {
        }
        // Serialization and encryption run before any network call; an exception here reaches the
        // outer Exception handler.
        val encryptedRequest: String = AesCrypto.encrypt(Gson().toJson(request))
        val postRequest = CHEGPostRequest(requestTime, encryptedRequest)
        val apiService = ApiServiceFactory.create(false, FeedbackApi::class.java)
        val requestData = apiService.insertFeedback(postRequest)
        // The view model's errorHandler is joined to the main dispatcher for this block.
        withContext(Dispatchers.Main+redeemViewModel.errorHandler) {
            if (requestData.isSuccessful) {
                val response = requestData.body()
                // Any 2xx response is stored, including one with a null body.
                redeemViewModel.response.value = response
            } else {
                //Do ERROR Logging
                val msg = ("Error : " + requestData.raw().message + " ")
                Log.i("ERR", msg)
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            Log.i("ERR", "Error")

            //Do ERROR Logging
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            Log.i("ERR", "Error")

            //Do ERROR Logging
        }
    }
}
