/*
 * Carries the user name, password, bank and device type of a login request.
 */
package com.renvalio.compare.network.model.login

data class CHEGLoginRequest constructor(
    val userName: String?,
    val password: String?,
    val bankName: String?,
    val deviceType: String?
)
