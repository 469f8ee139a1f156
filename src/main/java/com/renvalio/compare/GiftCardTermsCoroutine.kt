/*
 * Loads the terms for one gift card and publishes them through the view model's descriptions
 * LiveData. The request runs on the caller's coroutine context, and only the LiveData writes
 * switch to the main dispatcher.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardDescription
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class GiftCardTermsCoroutine(
    private val viewModel: GiftCardNotifyViewModel,
    private val giftCardId: Int
) {
    suspend operator fun invoke() {
        try {
            val api = androidx.activity.ApiServiceFactory.create(false, GiftCardApi::class.java)
            val response = api.getGiftCardDescription(giftCardId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val code = response.raw().code
                    // Only an exact 200 sets the value. Other successful codes such as 204 leave
                    // it unchanged, as do error responses.
                    if (code == HttpURLConnection.HTTP_OK) {
                        (viewModel.descriptions as MutableLiveData<List<CHEGGiftCardDescription>>).value = response.body()
                    }
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                LiveDataHelper.reset(viewModel.descriptions)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                LiveDataHelper.reset(viewModel.descriptions)
            }
        }
    }
}
