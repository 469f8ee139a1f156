/*
 * Fetches top-store details for a store, origin and destination through ApiClient, then passes the
 * result to callback.onResult on the main dispatcher; a failed response or caught exception gives
 * an empty string.
 */
package com.renvalio.compare.utils

import android.util.Log
import com.renvalio.compare.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.UnknownHostException

class TopStoreDetailsCoroutine(
    private val originCode:String, private val destinationCode:String,
    private val storeCode: String,private val authToken:String, private val callback: Extra)
{
    // Delivers the response body as a string; an empty string means no details were loaded.
    suspend fun fetch() {
        try {
            // The token goes into a shared ApiClient property before the service is built, so
            // concurrent fetches share it.
            ApiClient.bearerToken = authToken

            val response = ApiClient.createApiService()
                .getTopStores("BMRCL",storeCode,originCode,destinationCode)

            // The request above runs on the caller's dispatcher; only the callback is moved to
            // Main.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    callback.onResult(response.body()?.toString() ?: "")
                } else callback.onResult("")
            }
        } catch (e: UnknownHostException) {
            withContext(Dispatchers.Main)
            {    Log.e("Network Error","Cannot resolve host: ${e.message}")
                callback.onResult("")
            }
        } catch (e: IOException) {
            // These catches return the same empty result, without logging.
            withContext(Dispatchers.Main) { callback.onResult("") }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { callback.onResult("") }
        }
    }
}
