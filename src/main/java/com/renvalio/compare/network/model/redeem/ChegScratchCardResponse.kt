/*
 * Wraps a single nullable status string that defaults to empty.
 */
package com.renvalio.compare.network.model.redeem

data class ChegScratchCardResponse(
    val status: String? = "",
    )
