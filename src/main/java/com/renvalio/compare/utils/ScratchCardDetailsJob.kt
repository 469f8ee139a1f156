/*
 * Fetches scratch card details for one order and passes the outcome to a ResultCallback as a
 * string. fetch() sends a request built from the constructor values, then switches to the main
 * dispatcher and hands either the response or the kind of failure to a handler whose execute()
 * calls the callback. Each failure ends in an empty string.
 */
package com.renvalio.compare.utils

import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCardRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.UnknownHostException

class ScratchCardDetailsJob(
    private val cardId: String,
    private val amount: Double?,
    private val orderId: String,
    private val storeId: String,
    private val userId: String,
    private val token: String?,
    private val email: String,
    private val phone: String,
    private val callback: ResultCallback
) {

    suspend fun fetch() {
        try {
            // Build the scratch card request; the remaining fields keep their defaults
            val request = CHEGScratchCardRequest(
                cardId,
                amount,
                orderId,
                storeId,
                userId,
                token,
                email,
                phone
            )

            // Fetch the scratch card details
            val response = ApiClient.createApiService().getScratchCard(request)

            withContext(Dispatchers.Main) {
                ScratchCardSuccessHandler(response, callback).execute()
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException is a subclass of IOException, so this clause has to stay above
            // the IOException one or it would never be reached.
            withContext(Dispatchers.Main) {
                ScratchCardUnknownHostHandler(callback).execute()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                ScratchCardIoErrorHandler(callback).execute()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ScratchCardErrorHandler(callback).execute()
            }
        }
    }
}
