/*
 * Holds a token pair with its expiry and status code, all nullable.
 */
package com.renvalio.compare.network.model.session

data class CHEGRefreshToken(
    val token: String?,
    val refreshToken: String?,
    val expireDate: String?,
    val statusCode: Int?
)
