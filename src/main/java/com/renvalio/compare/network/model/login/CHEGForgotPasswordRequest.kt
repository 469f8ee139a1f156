/*
 * Carries password, PIN, bank and device type for a forgot-password request.
 */
package com.renvalio.compare.network.model.login

data class CHEGForgotPasswordRequest constructor(
    val password: String?,
    val deviceType: String,
    val bankName: String,
    val pin: String?
)
