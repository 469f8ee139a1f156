/*
 * Mutable flags marking a failed password or confirmation check; both start false.
 */
package com.renvalio.compare.network.model.login

data class CHEGForgotPasswordValidator(
    var invalidPassword: Boolean = false,
    var invalidConfirmPassword: Boolean = false
)
