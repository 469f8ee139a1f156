/*
 * Describes one issued gift card: its number, pin, amount, status, validity and display styling.
 * Every field is nullable except productId.
 */
package com.renvalio.compare.network.model.giftcard

/**
 * productId defaults to 0 when no value is given, so it is never null.
 */
data class CHEGGiftCardHistory(
    val id: Long?,
    val s_Images: String?,
    val siteName: String?,
    val refNo: String?,
    val cardPin: String?,
    val expiry: String?,
    val cardNumber: String?,
    val amount: Double?,
    val productName: String?,
    val status: String?,
    val theme: String?,
    val createdDate: String?,
    val logowithoutbg: String?,
    val termsAndCondtions: String?,
    val bgColour: String?,
    val siteid: Int?,
    val productId: Int = 0,
    val logo: String?,
    val validityDate: String?
)
