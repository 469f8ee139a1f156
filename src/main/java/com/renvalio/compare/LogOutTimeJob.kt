/*
 * Sends the given logout JSON to the session-update endpoint. On a background dispatcher it builds
 * a request that pairs a yyyyMMddHHmmss timestamp with the AES-encrypted JSON. It then logs either
 * the response or the HTTP error message on the main dispatcher. Exceptions thrown along the way
 * are caught and logged rather than passed on, and execute must be called from a coroutine.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogOutTimeJob(
    private val viewModel: PaymentViewModel, private val logOutJson: JsonObject
) {

    suspend fun execute() {
        try {

            // The network call runs off the main thread, and its Response is returned from this
            // block so the main-dispatcher block below can read it.
            val apiCall = withContext(Dispatchers.Default + viewModel.exceptionHandler) {
                val apiService =
                    androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java)
                val currentDate: String = try {
                    // The pattern yields fourteen digits for year, month, day, hour, minute and
                    // second, and the fixed English locale keeps them independent of the device
                    // locale.
                    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
                    sdf.isLenient = true
                    sdf.format(Date())
                } catch (e: Exception) {
                    ""
                }

                // The object is turned into a JSON string with Gson before encryption, so the
                // request carries only the encrypted string and the timestamp.
                val request =
                    CHEGPostRequest(currentDate, AesCrypto.encrypt(Gson().toJson(logOutJson)))

                apiService.updateSessionDetails(request)
            }

            withContext(Dispatchers.Main + viewModel.exceptionHandler) {

                // isSuccessful accepts any 2xx code, and a null body is simply skipped.
                if (apiCall.isSuccessful) {
                    val commonApiResponse = apiCall.body()
                    /** Handle the response*/
                    if (commonApiResponse != null) {
                        Log.e("response", ":${commonApiResponse}")
                    }
                } else {
                    /** Handle error*/
                    Log.i("ERR", "Error : ${apiCall.raw().message} ")
                }
            }

        } catch (e: IOException) {
            /** Handle IO error*/
            withContext(Dispatchers.Main) {
                // IOException is caught before the general Exception, so network failures are
                // logged without a stack trace.
                Log.i("ERR", "Error ")
            }
        } catch (e: Exception) {
            /** Handle other exceptions*/
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.i("ERR", "Error ")
            }
        }
    }


}
