/*
 * Fetches reward points and posts them to rewards on the main thread, or an empty list when the
 * user is not logged in. Failed responses and thrown exceptions go to HealthViewModel.reportError
 * and leave rewards unchanged.
 */
package com.renvalio.compare

import androidx.core.app.HomeRepository
import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.redeem.CHEGReward
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.ArrayList

suspend fun HealthViewModel.getRewardPoints() {
    try {
        // Read the stored user id, then call the reward points API
        repository.getCheggUserId()
        val response = homeRepository2.getRedeemPoints()

        // Switch to Main thread for LiveData updates
        withContext(Dispatchers.Main) {
            response.run {
                if (response.isSuccessful) {
                    // A successful code other than 200, such as 204, falls through, so neither
                    // rewards nor an error is posted.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // Rewards are only shown to a logged-in user
                        val isLoggedIn = HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext())
                            .getBoolean("isLoggedIn", false)
                        (rewards as MutableLiveData<List<CHEGReward>?>).postValue(
                            if (isLoggedIn) response.body() else ArrayList<CHEGReward>())
                    }
                } else {
                    // For example, a 404 with message "Not Found" reports "Error : Not Found ".
                    HealthViewModel.reportError(this@getRewardPoints, "Error : " + response.message() + " ")
                }
            }
        }
    } catch (e: IOException) {
        // This catch must come before the Exception catch, which would otherwise also take
        // IOExceptions; no stack trace is printed here.
        withContext(Dispatchers.Main) {
            HealthViewModel.reportError(this@getRewardPoints, "Error : ")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            HealthViewModel.reportError(this@getRewardPoints, "Error : ")
        }
    }
}
