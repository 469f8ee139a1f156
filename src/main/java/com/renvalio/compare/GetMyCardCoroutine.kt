/*
 * Fetches one gift card order by id and decrypts its payload using the response's requestdate. It
 * then parses the result with Gson into a collection of history entries and posts it to
 * refreshedGiftCardHistory on the main thread. An unsuccessful response or any exception resets
 * that LiveData and logs an error instead.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun GiftCardViewModel2.getMyCard(cardId: Int) {
    try {
        val apiService =
            androidx.activity.ApiServiceFactory.create(false, GiftCardApi::class.java)
        val response = apiService.getGiftCardOrderById(cardId)

        // LiveData.value may only be set on the main thread, so both outcomes switch to Main
        // first.
        withContext(Dispatchers.Main) {
            if (response.isSuccessful) {
                // The TypeToken keeps the generic element type that Gson needs, which a plain
                // class literal would lose.
                val listType = object : TypeToken<Collection<CHEGGiftCardHistory>>() {}.type
                refreshedGiftCardHistory.value = Gson().fromJson(
                    AesCrypto.decrypt(response.body()?.data, response.body()?.requestdate),
                    listType
                )
            } else {
                LiveDataHelper.reset(refreshedGiftCardHistory)
                logError("Error : ${response.message()} ")
            }
        }
    } catch (e: IOException) {
        // Handle network error
        withContext(Dispatchers.Main) {
            logError("Error ")
            LiveDataHelper.reset((refreshedGiftCardHistory))
        }
    } catch (e: Exception) {
        // Handle other exceptions
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            logError("Error ")
            LiveDataHelper.reset((refreshedGiftCardHistory))
        }
    }
}
