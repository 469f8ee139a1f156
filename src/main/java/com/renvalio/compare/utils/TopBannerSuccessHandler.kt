/*
 * Maps a finished banner response to a string: the JSON body text for a 2xx status with a body,
 * and an empty string otherwise.
 */
package com.renvalio.compare.utils

import com.google.gson.JsonElement
import retrofit2.Response

class TopBannerSuccessHandler(
    private val response: Response<JsonElement>,
    private val callback: BannerListCallback
) {
    fun execute() {
        if (response.isSuccessful) {
            val jsonResponse = response.body()
            callback.onResult(jsonResponse?.toString() ?: "")
        } else {
            callback.onResult("")
        }
    }
}
