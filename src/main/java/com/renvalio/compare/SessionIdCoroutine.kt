/*
 * Requests the session user for the view model's token, email, name, phone and source, then passes
 * the response to SaveSessionUser on the main thread. An IOException resets the user; any other
 * exception is reported along with its stack trace. Every branch switches to Main because each one
 * sets LiveData directly.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGUser
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionIdCoroutine(private val viewModel: PaymentViewModel) {

    suspend fun run() {
        try {
            // Request the session user
            val response = suspendCoroutineUninterceptedOrReturn<Response<List<CHEGUser>>> { continuation ->
                SessionRequester.sendSessionParams(
                viewModel.userToken,
                viewModel.email,
                viewModel.name,
                viewModel.phone,
                viewModel.source,
                continuation
            ) }

            // Handle result on Main thread
            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                SaveSessionUser(response, viewModel).execute()
            }

        } catch (e: IOException) {
            // IOException is caught before Exception; in the opposite order this branch would
            // never run.
            withContext(Dispatchers.Main) {
                ResetSessionUser(viewModel).execute()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                ReportSessionError(e, viewModel).execute()
            }
        }
    }
}
