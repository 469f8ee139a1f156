/*
 * Sends one reward-tracking request by handing the stored URL and parameters to a new NetworkCall.
 */
package com.renvalio.compare.utils

import com.renvalio.compare.NetworkCall

class RewardTrackerCoroutine(
    private val rewardUrl: String,
    private val rewardParams: String
) {
    suspend fun execute(){
        val networkCall = NetworkCall()
        networkCall.networkCall(rewardUrl, rewardParams)

    }
}
