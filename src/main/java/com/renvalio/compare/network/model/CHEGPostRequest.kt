/*
 * Gson-serialized request body holding a request date and a data string.
 */
package com.renvalio.compare.network.model

import com.google.gson.annotations.SerializedName

data class CHEGPostRequest(
    @SerializedName("REQUESTDATE") val REQUESTDATE : String?,
    @SerializedName("DATA") val DATA : String?
)
