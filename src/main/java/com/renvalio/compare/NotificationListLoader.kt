/*
 * Suspending loader that asks a NotificationsApi service from ApiServiceFactory for notifications
 * under the "BMRCL" code, then reports the outcome to the view model on the main dispatcher. A
 * successful response with HTTP 200 puts its body into notifications. Any other successful code
 * sets isLoadingTrending to true. A failed response logs its raw message, and any exception logs a
 * generic error.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.NotificationsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

class NotificationListLoader(private val viewModel: CHEGHomeViewModel) {

    suspend fun loadNotifications() {
        try {
            val result = viewModel.offersAndAnalyticsRepository.let {
                ApiServiceFactory.create(false, NotificationsApi::class.java).getNotifications("BMRCL")
            }
            // View-model state is only written inside Dispatchers.Main, in every branch including
            // both catch blocks.
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    if (result != null && result.raw().code == HttpURLConnection.HTTP_OK) {
                        viewModel.notifications.value = result.body()
                    } else {
                        viewModel.isLoadingTrending.value = true
                    }
                } else {
                    viewModel.logError("Error : " + result.raw().message + " ")
                }
            }
        } catch (io: IOException) {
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
}
