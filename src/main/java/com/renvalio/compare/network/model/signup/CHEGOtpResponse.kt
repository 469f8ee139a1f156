/*
 * Holds ten response values: three booleans are non-nullable, and the other seven, including
 * isExist, may be null.
 */
package com.renvalio.compare.network.model.signup

data class CHEGOtpResponse(
    val chegCustomerId: Long?,
    val isExist: Boolean?,
    val status: String?,
    val msg: String?,
    val statusCode: String?,
    val vuserId: String?,
    val isVuserIdMatched: Boolean,
    val isNewMobile: Boolean,
    val mobileNo:String?,
    val isAPIExist: Boolean

)
