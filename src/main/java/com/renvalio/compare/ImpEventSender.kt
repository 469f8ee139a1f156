/*
 * Sends one impression event through the view model's event repository, then logs the outcome on
 * the main dispatcher: ImpResponseLogger for a returned response, IoExceptionLogger for an
 * IOException.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImpEventSender(
    private val viewModel: CHEGAnalyticsViewModel,
    private val event: CHEGAnalyticsEvent
) {
    suspend fun send() {
        try {
            val response = viewModel.eventRepository.insertImpressionDetails(event)
            withContext(Dispatchers.Main) {
                ImpResponseLogger(response, viewModel).log()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                IoExceptionLogger().log()
            }
        } catch (e: Exception) {
            // Any other failure is only printed here and reaches neither logger.
            e.printStackTrace()
        }
    }

}
