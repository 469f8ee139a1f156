/*
 * Logs an impression response: debug on a successful HTTP status, otherwise error with the status
 * message.
 */
package com.renvalio.compare

import android.util.Log
import retrofit2.Response

class ImpResponseLogger(
    private val response: Response<Boolean>,
    private val viewModel: CHEGAnalyticsViewModel
) {
    fun log() {
        if (response.isSuccessful) {
            Log.d("Impression", "Imp Added")
        } else {
            Log.e("exce", response.message())
        }
    }
}
