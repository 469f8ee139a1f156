/*
 * Fetches all gift cards from the gift card API and appends them to the view model's allGiftCards
 * list. Every view-model update runs on the main dispatcher. Failures while creating or calling
 * the API, or while handling the response, are reported through logError and are not rethrown.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.giftcard.GiftCard
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class GetGiftCardsCoroutine(
    private val viewModel: CHEGSearchViewModel,
) {

    /**
     * The first try covers only creating the API and making the call. If it fails, the method
     * returns before any response is handled.
     */
    suspend fun load() {
        val response: Response<List<GiftCard>>
        try {
            val api = androidx.activity.ApiServiceFactory.create(
                false,
                GiftCardApi::class.java,
            )
            response = api.getAllGiftCardCoupons("BMRCL")
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
            return
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
            return
        }

        try {
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Cards are added only when the call succeeded and the raw status is exactly
                    // 200. A successful 204, for example, adds nothing and logs nothing.
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        val body = response.body()
                        if (body != null) {
                            // Cards are appended, never replaced, so each repeated load adds its
                            // cards to those already present.
                            viewModel.allGiftCards.addAll(body)
                        }
                    }
                } else {
                    viewModel.logError("Error : ${response.raw().message} ")
                }
                Unit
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
