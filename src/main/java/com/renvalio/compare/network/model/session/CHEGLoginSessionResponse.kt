/*
 * Holds a session login reply, and any of its three fields may be null.
 */
package com.renvalio.compare.network.model.session

data class CHEGLoginSessionResponse(
    val success: Boolean?,
    val sessionId: String?,
    val virtualId: String?
)
