/*
 * Turns a redeem-points response into the view model's rewards. On status 200, the body is stored
 * when the user is marked logged in; otherwise an empty list is stored. An unsuccessful response
 * only logs its HTTP message.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.redeem.CHEGReward
import java.net.HttpURLConnection
import java.util.ArrayList
import retrofit2.Response

class RedeemPointsUpdate(
    private val response: Response<List<CHEGReward>>,
    private val viewModel: RewardViewModel
) {
    fun run() {
        if (response.isSuccessful) {
            // A successful code other than 200, such as 204, changes nothing and logs nothing.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                val sharedPreferences = androidx.core.app.HomeRepository.getDefaultPreferences(
                    com.renvalio.compare.RenvalioApplication.Companion.applicationContext()
                )
                // A missing isLoggedIn key counts as logged out.
                val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)

                if (isLoggedIn) {
                    viewModel.rewards.setValue(response.body())
                    if (response.body().orEmpty().isNotEmpty()) {
                        response.body()?.get(0)?.redeemPoints
                    }
                } else {
                    // When logged out, observers receive an empty list, not null.
                    viewModel.rewards.setValue(ArrayList<CHEGReward>())
                }
            }
        } else {
            viewModel.logMessage("Error : ${response.message()} ")
        }
    }
}
