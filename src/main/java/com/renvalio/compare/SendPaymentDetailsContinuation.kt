/*
 * Submits a gift card payment request through the view model's repository and reports the outcome
 * on the main thread. run must be called from a coroutine: the network call runs in the caller's
 * context, and then one of three nested handlers runs on Dispatchers.Main. SubmitResponseHandler
 * handles a received response, ShowErrorAction handles I/O failures and ShowExceptionAction
 * handles any other exception. Outcomes reach the view model through its errorFlag and logError.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse
import com.renvalio.compare.network.model.giftcard.CHEGPaymentRequest
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class SendPaymentDetailsContinuation(private val viewModel: GiftCardNotifyViewModel, private val paymentRequest: CHEGPaymentRequest) {

    suspend fun run() {
        try {
            val response = viewModel.repository.submitPayment(paymentRequest)
            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                SubmitResponseHandler(viewModel, response).run()
            }
        } catch (exception: IOException) {
            withContext(Dispatchers.Main) {
                ShowErrorAction(viewModel).run()
            }
        } catch (exception: Exception) {
            withContext(Dispatchers.Main) {
                ShowExceptionAction(exception, viewModel).run()
            }
        }
    }

    private class SubmitResponseHandler(private val viewModel: GiftCardNotifyViewModel, private val response: Response<CHEGGiftCardSubmitResponse>) {
        /**
         * The flag is only ever set to true here, never reset. A 200 leaves it unchanged, while
         * another 2xx such as 201 or 204 raises it. A non-2xx response logs the HTTP status
         * message instead.
         */
        fun run() {
            if (response.isSuccessful) {
                if (response.raw().code != HttpURLConnection.HTTP_OK) {
                    viewModel.errorFlag.value = true
                }
            } else {
                viewModel.logError("Error : ${response.raw().message} ")
            }
        }
    }

    private class ShowErrorAction(private val viewModel: GiftCardNotifyViewModel) {
        fun run() {
            viewModel.logError("Error :")
        }
    }

    private class ShowExceptionAction(private val exception: Exception, private val viewModel: GiftCardNotifyViewModel) {
        fun run() {
            // This prints the stack trace before logging, unlike the I/O path, which logs the same
            // bare message without a trace.
            exception.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
