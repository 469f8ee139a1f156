/*
 * Posts the user's gift card info to update the email: the info is turned into JSON with Gson,
 * encrypted with AesCrypto, sent with a timestamp in a CHEGPostRequest, and the reply body is
 * stored in userInfo on the main thread. Non-2xx replies and thrown exceptions are reported
 * through logError instead.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.giftcard.CHEGGcUserInfo
import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun updateEmailCoroutine(
    viewModel: GiftCardNotifyViewModel,
    userInfo: CHEGGcUserInfo
) {
    try {
        val currentDateAndTime = try {
            // Local time as 14 digits with no separators; if formatting fails, the request is
            // still sent with an empty timestamp.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (ex: Exception) {
            ""
        }
        val userInfoEncrpt = AesCrypto.encrypt(Gson().toJson(userInfo))
        val postRequest = CHEGPostRequest(currentDateAndTime,userInfoEncrpt)
        val response: Response<CHEGUserInfoResponse> =
            androidx.activity.ApiServiceFactory.create(false, GiftCardApi::class.java).updateEmailIdForGcFailure(postRequest)

        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // Any 2xx reply sets userInfo, even when its body is null.
                viewModel.userInfo.value = response.body()
            } else {
                viewModel.logError("Error : ${response.raw().message} ")
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main){
            viewModel.logError("Error :")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
