/*
 * Sends a notification's status update through the repository and passes the outcome to the
 * success, failure or exception handler, each run on the main dispatcher.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.notifications.CHEGUpdateNotifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

public class UpdateNotificationCoroutine(
    private val viewModel: CHEGHomeViewModel,
    private val notifications: CHEGUpdateNotifications
) {

    public suspend fun run() {
        try {
            val apiResponse = viewModel.offersAndAnalyticsRepository.updateNotificationStatus(notifications.id)
            withContext(Dispatchers.Main) {
                // Any HTTP status reaches this handler, which itself tells success from error.
                UpdateNotificationSuccess(apiResponse, viewModel).run()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                UpdateNotificationFailure(viewModel).run()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                UpdateNotificationException(e, viewModel).run()
            }
        }
    }
}
