/*
 * Holds the returned session values; token is the only non-nullable field.
 */
package com.renvalio.compare.network.model.session

data class CHEGSessionResponse(
    val sessionId: String?,
    val virtualId: String?,
    val token:String
)
