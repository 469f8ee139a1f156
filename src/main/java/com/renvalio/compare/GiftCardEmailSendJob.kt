/*
 * Sends a gift card user's details to the gift card API as an encrypted, timestamped POST body.
 * The result goes to GiftCardNotifyViewModel. userInfo is serialised to JSON with Gson and
 * encrypted by AesCrypto. It is paired with the current time and posted through a GiftCardApi
 * service built by ApiServiceFactory. Back on the main dispatcher, a successful body lands in
 * viewModel.userInfo, while an error response or any exception is passed to logError.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.giftcard.CHEGGcUserInfo
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardEmailSendJob(
    private val viewModel: GiftCardNotifyViewModel,
    private val userInfo: CHEGGcUserInfo
) {
    suspend fun sendEmail() {
        try {
            // Timestamp stays empty if formatting fails
            var timeStamp: String = ""
            try {
                // The pattern yields 14 zero-padded digits: a four-digit year, then month, day,
                // 24-hour hour, minute and second. Locale.ENGLISH keeps the output independent of
                // the device locale.
                val expires = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
                expires.isLenient = true
                timeStamp = expires.format(Date())
            } catch (ex: Exception) {
            }
            // The user info is sent encrypted as JSON
            val content = Gson().toJson(userInfo)
            val params = AesCrypto.encrypt(content)
            // The request carries the timestamp alongside the encrypted payload. If formatting
            // failed, it carries the empty initial value instead.
            val postData = CHEGPostRequest(timeStamp, params)
            // The service is obtained on every send, with false as the first argument to create.
            val api = androidx.activity.ApiServiceFactory.create(false, GiftCardApi::class.java)
            val response = api.sendGiftCardEmail(postData)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    viewModel.userInfo.value = response.body()
                } else {
                    val msg = "Error : " + response.message() + " "
                    viewModel.logError(msg)
                }
            }
        } catch (e: IOException) {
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
