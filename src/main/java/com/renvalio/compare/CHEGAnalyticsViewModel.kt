/*
 * Sends analytics events to the server on the IO dispatcher and, when the reply is HTTP 200,
 * deletes every row of the local "event" table. The result is handled back on the main thread.
 * Failures are only logged, so the table is kept for a later call. Any exception that escapes the
 * inner try reaches CoroutineExceptionLogger, which prints it.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository
import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CHEGAnalyticsViewModel : ViewModel() {
    val eventRepository = OffersAndAnalyticsRepository()
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionLogger()

    fun sendEventData(eventsPostRequestBody: CHEGAnalyticsEvent?) {
        viewModelScope.launch( Dispatchers.IO+exceptionHandler) {
            try {
                val response =
                    eventRepository.insertImpressionDetails(eventsPostRequestBody!!)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // Stored events were delivered, so the local copy is cleared
                        if (response.raw().code == HttpURLConnection.HTTP_OK) {
                            val db =
                                RenvalioDbHelper(RenvalioApplication.applicationContext()).writableDatabase
                            // A null where clause and null arguments make delete remove all rows
                            // of the table.
                            db.delete("event", null, null)
                            db.close()
                        }
                    } else {
                        val error = "Error : " + response.raw().message + " "
                        Log.e("exce", error)
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    Log.e("", "IO Exception")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { e.printStackTrace() }
            }
        }
    }

    /**
     * This handler is added to the launch context, so throwables not caught inside the coroutine
     * are printed rather than left unhandled.
     */
    private class CoroutineExceptionLogger :
        CoroutineExceptionHandler,AbstractCoroutineContextElement(CoroutineExceptionHandler){
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
