/*
 * Holds eight nullable string fields as a data class, giving equality, copy and toString but no
 * parceling.
 */
package com.renvalio.compare.network.model.contactus

data class CHEGContactUs(
    val Name : String?,
    val Email : String?,
    val MsgContent : String?,
    val Topics : String?,
    val PhoneNo : String?,
    val Summary : String?,
    val Description : String?,
    val BankName : String?
)
