/*
 * Tags a URL with a vId query parameter, opens and connects an HTTP connection on the IO
 * dispatcher, and logs the response message on HTTP 200 or logs any exception.
 */
package com.renvalio.compare

import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class NetworkCall {

    // Opens a connection to the url with the vId query parameter appended
    suspend fun networkCall(url: String, vId: String) {
        // An empty or invalid url makes the call a silent no-op.
        if (url.isNotEmpty() && URLUtil.isValidUrl(url)) {

            val builder = Uri.parse(url).buildUpon()
            builder.appendQueryParameter("vId", vId)
            val uri = builder.build()
            val connectionUrl = URL(uri.toString())

            try {
                val httpConnection: HttpURLConnection = withContext(Dispatchers.IO) {
                    connectionUrl.openConnection()
                } as HttpURLConnection

                httpConnection.doInput = true
                withContext(Dispatchers.IO) {
                    httpConnection.connect()
                }

                try {
                    if (httpConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        Log.e("connection", ":" + httpConnection.responseMessage)
                    }
                } finally {
                    // Runs whether the status check succeeds or throws.
                    httpConnection.disconnect()
                }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so the caller cannot distinguish them from
                // success.
                Log.e("exception", ":" + e)
            }
        }
    }
}
