/*
 * Loads terms-and-conditions steps for a language code and publishes them to the view model's
 * termsAndConditions, switching to the main dispatcher before each update. fetch must be called
 * from a coroutine, and the request runs on the caller's dispatcher. A 200 response sets the body.
 * Any other success code, failed response, null language code or thrown exception resets the
 * value, and each failure path except a non-200 success also logs an error.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.home.CHEGTermsAndConditions
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class TermsAndConditionsFetcher(
    private val languageCode: String?,
    private val viewModel: GiftCardViewModel2
) {
    suspend fun fetch() {
        try {
            // A null languageCode skips the request and leaves response null, so the failure
            // branch below resets the value and logs "Error : null ".
            val response: Response<List<CHEGTermsAndConditions>>? = languageCode?.let {
                ApiServiceFactory.create(false, GiftCardApi::class.java).getGcStepsByStoreId(
                    it
                )
            }
            withContext(Dispatchers.Main) {
                if (response?.isSuccessful == true) {
                    // isSuccessful accepts any 2xx code, so this narrows it to exactly 200; a 204,
                    // for example, resets the value instead.
                    if (response.raw()?.code == HttpURLConnection.HTTP_OK)
                        viewModel.termsAndConditions.value = response.body()
                    else
                        viewModel.termsAndConditions.resetValue()
                } else {
                    viewModel.termsAndConditions.resetValue()
                    viewModel.logError("Error : ${response?.raw()?.message} ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error ")
                viewModel.termsAndConditions.resetValue()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error ")
                viewModel.termsAndConditions.resetValue()
            }
        }
    }
}
