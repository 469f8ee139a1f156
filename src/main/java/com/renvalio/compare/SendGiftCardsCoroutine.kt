/*
 * Serializes a gift card request to JSON with Gson, encrypts it with AesCrypto and posts it with a
 * request timestamp, then decrypts the reply and publishes it to the view model on the main
 * dispatcher. The reply's own requestdate is passed into decryption with its data. Failures are
 * reported through logError.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse
import com.renvalio.compare.network.model.giftcard.SendGiftCardRequest
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendGiftCardsCoroutine(
    private val viewModel: GiftCardNotifyViewModel,
    private val request: SendGiftCardRequest
) {

    suspend fun send() {
        // If formatting throws, the error is swallowed and the request goes out with this initial
        // value.
        var requestDate = ""
        try {
            // Gives 14 digits, year through second, in the device's default time zone, since none
            // is set on the formatter.
            val utcFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
            utcFormat.isLenient = true
            requestDate = utcFormat.format(Date())
        } catch (e: Exception) {
        }

        try {
            val gson = Gson()
            val jsonString = gson.toJson(request)
            val encryptedEmailData = AesCrypto.encrypt(jsonString)
            val postBodyRequest =
                CHEGPostRequest(REQUESTDATE = requestDate, DATA = encryptedEmailData)

            val apiService = androidx.activity.ApiServiceFactory.create(false, GiftCardApi::class.java)
            val response = apiService.submitOrderRequest(postBodyRequest)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val type = object : TypeToken<CHEGGiftCardSubmitResponse>() {

                    }.type
                    // The payload and its requestdate both come from the reply body and are
                    // decrypted together.
                    val decryptedCHEGLoginResponse: CHEGGiftCardSubmitResponse? = Gson().fromJson(
                        AesCrypto.decrypt(
                            response.body()?.data,
                            response.body()?.requestdate
                        ), type
                    )
                    viewModel.submitResponse.value = decryptedCHEGLoginResponse
                } else {
                    viewModel.logError("Error : ${response.message()} ")
                }
            }
        } catch (ioException: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error ")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error ")
            }
        }
    }
}
