/*
 * Sends one tracking request by handing the stored URL and parameters to a new NetworkCall.
 */
package com.renvalio.compare.utils

import com.renvalio.compare.NetworkCall

class NetworkTrackCoroutine(
    private val trackUrl: String,
    private val trackParams: String
) {
    suspend fun execute(){
        val networkCall = NetworkCall()
        networkCall.networkCall(trackUrl, trackParams)

    }
}
