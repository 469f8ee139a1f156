/*
 * Fetches scratch-card details on fetchScope, then on the main dispatcher either stores the body
 * of a 200 response in scratchCards or passes failures to showError.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.RedeemApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CHEGShoppingTripsViewModel.getScratchCards() = fetchScope.launch {
    try {
        val offersApi = androidx.activity.ApiServiceFactory.create(false, RedeemApi::class.java)
        val response = offersApi.getScratchCardDetails()
        withContext(Dispatchers.Main + exceptionHandler) {
            if (response.isSuccessful) {
                // isSuccessful is true for any 2xx code, so a 204 neither updates scratchCards nor
                // shows an error.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    scratchCards.value = response.body()
                }
            } else {
                showError("Error : ${response.message()} ")
            }
        }
    } catch (e: IOException) {
        // Network IOExceptions are caught before the general case and report the same text without
        // printing a stack trace.
        withContext(Dispatchers.Main) { showError("Error : ") }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            showError("Error : ")
        }
    }
}
