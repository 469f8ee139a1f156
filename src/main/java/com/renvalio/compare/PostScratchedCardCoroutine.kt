/*
 * Sends a scratch-card update for the given id on the IO dispatcher, then switches to the main
 * thread. There, only an HTTP 200 reply sets the view model's isLoading to true and calls its
 * refresh(). Failures are caught: an IOException ends with no visible effect, and any other
 * exception has its stack trace printed.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.api.RedeemApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CHEGShoppingTripsViewModel.postScratchedCardCoroutine(id: String) {
    viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
        try {
            val retrofitClient = ApiServiceFactory.create(false, RedeemApi::class.java)
            val response = retrofitClient.updateScratchCard(id)
            withContext(Dispatchers.Main + exceptionHandler) {
                if (response.isSuccessful) {
                    // isSuccessful is true for any 2xx code, so a reply such as 204 passes the
                    // outer check but does nothing here.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Log.e("ScratchedCardResponse", "Success")
                        isLoading.value=true
                        refresh()
                    }
                }
            }
        } catch (e: IOException) {
            // No network available, network call fails
            withContext(Dispatchers.Main) {
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
            }
        }
    }
}
