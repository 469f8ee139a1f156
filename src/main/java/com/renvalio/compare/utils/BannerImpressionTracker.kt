/*
 * Sends one HTTP request to the stored URL from a coroutine, runs the blocking open and connect
 * steps on the IO dispatcher, logs the response message on a 200 reply and discards any exception,
 * always disconnecting.
 */
package com.renvalio.compare.utils

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class BannerImpressionTracker(private val urlString: String) {
    suspend fun track() {
        // An empty URL string returns at once, with no request.
        if (!(urlString.count() > 0)) return
        val url = URL(urlString)
        try {
            val conn = withContext(Dispatchers.IO) { url.openConnection() as HttpURLConnection }
            try {
                conn.doInput = true
                withContext(Dispatchers.IO) { conn.connect() }

                val responseCode = conn.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.e("conncetion", ":" + conn.responseMessage)
                }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            // connection failures are ignored
        }
    }
}
