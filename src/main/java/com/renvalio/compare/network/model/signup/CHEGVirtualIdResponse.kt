/*
 * Holds a nullable status plus non-nullable statusCode, vuserId and match flag; vuserId is an Int
 * here but a nullable String in CHEGOtpResponse.
 */
package com.renvalio.compare.network.model.signup

data class CHEGVirtualIdResponse(
    val status: String?,
    val statusCode: Int,
    val vuserId: Int,
    val isVuserIdMatched: Boolean
)
