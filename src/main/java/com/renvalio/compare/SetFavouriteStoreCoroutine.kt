/*
 * Stores a favourite site for the user. It serialises a CHEGFavouriteStore to JSON with Gson and
 * encrypts it with AesCrypto. It wraps the result with a yyyyMMddHHmmss timestamp in a
 * CHEGPostRequest and sends it through insertFavouriteStore. The outcome reaches the view model on
 * the main dispatcher, either as the response in responseLiveData or as a message via logError.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.FavouriteStoreInsertApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.store.CHEGFavouriteStore
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun setFavouriteStore(
    viewModel: com.renvalio.compare.StoreGiftCardViewModel,
    siteId: Int?,
    siteName: String?,
    siteUserIdLocal: Int?
) {
    try {
        var timeStamp: String
        try {
            val currentDate = Date()
            val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
            formatter.isLenient = true
            timeStamp = formatter.format(currentDate)
        } catch (e: Exception) {
            // A formatting failure sends an empty timestamp rather than aborting the request.
            timeStamp = ""
        }
        val gson = Gson()
        val cheggClubGiftCardStore =
            CHEGFavouriteStore(siteId, siteName, siteUserIdLocal)
        val data: String = gson.toJson(cheggClubGiftCardStore)
        val encryptedData = AesCrypto.encrypt(data)
        val chegPostRequest = CHEGPostRequest(timeStamp, encryptedData)

        val service = ApiServiceFactory.create(
            false,
            FavouriteStoreInsertApi::class.java
        )
        val response =
            service.insertFavouriteStore(chegPostRequest)

        // The view model is updated on the main dispatcher. An unsuccessful status such as 404 is
        // reported as "Error : 404 ", without touching responseLiveData.
        withContext(Dispatchers.Main + viewModel.exceptionHandler) {
            if (response.isSuccessful) {
                viewModel.responseLiveData.value = response
            } else {
                viewModel.logError("Error : " + response.raw().code + " ")
            }
        }
    } catch (e: IOException) {
        // I/O failures and any other exception are both reported with the same generic message and
        // no status code.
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
