/*
 * Sends a withdrawal request for the user's points. The request body holds the user id, a fixed
 * code and the parsed amount as JSON, is encrypted, and is posted with a timestamp through the
 * redeem API. Results are handled on the main dispatcher. Success launches a points refresh on IO
 * and reloads payment history; failure logs an error message.
 */
package com.renvalio.compare

import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.api.RedeemApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.redeem.CHEGRedeemRequest
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun redeemNow(viewModel: RewardViewModel, amount: String) {
    try {

        var timeStamp = ""
        try {
            val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
            df.isLenient = true
            timeStamp = df.format(Date())
        } catch (e: Exception) {
            // If formatting fails, the request still goes out with an empty timestamp.
            timeStamp = ""
        }
        val api =
            androidx.activity.ApiServiceFactory.create(false, RedeemApi::class.java)

        val gson = Gson()
        val jsonInString = gson
            .toJson(
                CHEGRedeemRequest(
                    viewModel.repository.getCheggUserId(),
                    "EXAMPLECO",
                    amount.toDoubleOrNull()
                )
            )

        val req = CHEGPostRequest(timeStamp, AesCrypto.encrypt(jsonInString)
        )

        val response = api.insertWithdrawalRequest(req)

        withContext(Dispatchers.Main) {

            if (response.isSuccessful) {
                viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {

                    RedeemPointsCoroutine(viewModel).run()
                }
                viewModel.getPaymentHistory()
            } else {
                viewModel.logMessage("Error : ${response.raw().message} ")
            }

        }
    } catch (e: IOException) {
        // Network I/O failures log the same generic text as other exceptions, but without printing
        // the stack trace.
        withContext(Dispatchers.Main) {
            viewModel.logMessage("Error :")
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.logMessage("Error :")
        }
    }

}
