/*
 * Groups session, user and device values as nullable strings, so any of them may be absent.
 */
package com.renvalio.compare.network.model.session

data class CHEGSessionParams(
    val virtualId: String?,
    val SessionId: String?,
    val bName: String?,
    val deviceType: String?,
    val isEmployee: String?,
    val language: String?,
    val notificationId: String?,
    val deviceVersion: String?
)
