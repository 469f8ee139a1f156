/*
 * User info reply: a required status flag plus an optional message.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGUserInfoResponse(
    val status: Boolean,
    val message : String?
)
