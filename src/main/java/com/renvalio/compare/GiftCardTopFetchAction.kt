/*
 * Loads one page of top gift cards, then switches to the Main dispatcher to update the view model.
 * pageIndex advances only on a successful response. A non-empty page is appended to giftCardList,
 * and the whole accumulated list is published through topGiftCards. Every path ends by clearing
 * fetchStarted on Main.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.GiftCardApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GiftCardTopFetchAction(
    private val viewModel: GiftCardListViewModel
) {

    suspend fun fetchTopGiftCards() {
        try {

            // This request uses the current pageIndex; the index advances only after a successful
            // response, so a failed page is requested again.
            val page = viewModel.pageIndex
            val response =
                ApiServiceFactory.create(false, GiftCardApi::class.java)
                    .getAllTopGiftCards(
                        "BMRCL",
                        page
                    )
            if (response.isSuccessful) {
                viewModel.pageIndex++
            }


            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    val list = response.body()

                    // A successful response with a null body, or with a code other than 200 such
                    // as 204, changes no list.
                    if (list != null && response.code() == HttpURLConnection.HTTP_OK) {
                        if (list.isEmpty()) {
                            viewModel.topGiftCards.resetValue()
                        } else {
                            // True only when every entry has empty giftCardDetails. Such a page is
                            // not appended, although pageIndex has already advanced.
                            viewModel.fetchCompleted =
                                list.all { it.giftCardDetails.isEmpty() }
                            if (viewModel.fetchCompleted == false) {
                                viewModel.giftCardList.addAll(list)
                                viewModel.topGiftCards.value = viewModel.giftCardList
                            }
                        }
                    }
                } else {
                    // Handle failed response
                    viewModel.topGiftCards.resetValue()
                }

                viewModel.fetchStarted = false
            }

        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.topGiftCards.value = ArrayList()
                // The list is reset to empty and the error is logged here.
                e.printStackTrace()

                viewModel.fetchStarted = false
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.topGiftCards.resetValue()

                viewModel.fetchStarted = false
            }
        }
    }

}
