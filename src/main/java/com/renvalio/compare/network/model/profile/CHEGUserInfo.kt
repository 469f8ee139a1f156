/*
 * Pairs a user's first name with a bank name; either may be null.
 */
package com.renvalio.compare.network.model.profile

data class CHEGUserInfo(
    val FirstName: String?,
    val BankName: String?
)
