/*
 * Mutable flags, both false by default, marking an invalid mobile number or password.
 */
package com.renvalio.compare.network.model.login

class CHEGLoginValidator(
    var invalidMobile: Boolean = false,
    var invalidPassword: Boolean = false
)
