/*
 * Holds four mutable boolean flags that all start false and can be reassigned.
 */
package com.renvalio.compare.network.model.signup

class CHEGAccountInfoValidator(
    var invalidFName: Boolean = false,
    var invalidLName: Boolean = false,
    var invalidEmail: Boolean = false,
    var invalidPassword: Boolean = false
) {

}
