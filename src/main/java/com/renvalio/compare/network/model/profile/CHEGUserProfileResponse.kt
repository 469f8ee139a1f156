/*
 * Holds nullable user profile fields; the two link fields default to empty strings.
 */
package com.renvalio.compare.network.model.profile

data class CHEGUserProfileResponse(
    val firstName: String?,
    val lastName: String?,
    val emailId: String?,
    val mobileNo: String?,
    val chegCustomerId: Long?,
    val orderHref: String? = "",
    val claimHref: String? = ""
)
