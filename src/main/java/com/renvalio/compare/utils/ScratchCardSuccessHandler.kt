/*
 * Turns a finished response into the callback's string, sending the JSON body text only for a 2xx
 * status.
 */
package com.renvalio.compare.utils

import com.google.gson.JsonElement
import retrofit2.Response

class ScratchCardSuccessHandler(
    private val response: Response<JsonElement>,
    private val callback: ResultCallback
) {
    fun execute() {
        if (response.isSuccessful) {
            // A 204 counts as successful but has a null body, so it also gives an empty string.
            val jsonResponse = response.body()?.toString() ?: ""
            callback.onResult(jsonResponse)
        } else {
            callback.onResult("")
        }
    }
}
