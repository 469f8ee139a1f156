/*
 * Loads reward points for the profile screen and writes them to the view model's rewards on the
 * main dispatcher. Rewards are set only when the default preferences say the user is logged in.
 * Otherwise they are reset through LiveDataHelper. Unsuccessful responses and thrown exceptions go
 * to the view model's logError instead.
 */
package com.renvalio.compare

import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardPointsCoroutine(
    private val viewModel: ProfileViewModel,
    private val source: String
) {
    suspend fun run() {
        try {
            val response = viewModel.homeRepository.getRedeemPoints()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful code other than 200, such as 204, neither sets nor resets
                    // rewards.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // Login state is read when the response arrives, so a logout during the
                        // request drops the fetched rewards.
                        val isLoggedIn = androidx.core.app.HomeRepository
                            .getDefaultPreferences(
                                RenvalioApplication.applicationContext()
                            )
                            .getBoolean("isLoggedIn", false)
                        if (isLoggedIn) {
                            viewModel.rewards.value = response.body()
                        } else {
                            LiveDataHelper.reset(viewModel.rewards)
                        }
                    }
                } else {
                    // Appends the HTTP status message from the raw response to the logged error.
                    viewModel.logError("Error : " + response.raw().message + " ")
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
