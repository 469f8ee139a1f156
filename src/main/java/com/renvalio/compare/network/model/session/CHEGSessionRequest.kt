/*
 * Holds the two nullable strings sent when requesting a session.
 */
package com.renvalio.compare.network.model.session

data class CHEGSessionRequest(
    val virtualId: String?,
    val bName: String?
)
