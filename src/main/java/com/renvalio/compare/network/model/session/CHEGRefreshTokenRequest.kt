/*
 * Bundles a token pair for refresh, and only deviceType must be non-null.
 */
package com.renvalio.compare.network.model.session

data class CHEGRefreshTokenRequest(
    val token: String?,
    val refreshToken: String?,
    val deviceType: String
)
