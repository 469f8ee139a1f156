/*
 * Pairs a nullable filter value with its nullable type, without any selection flag.
 */
package com.renvalio.compare.network.model.giftcard

data class GiftCardSelectedFilter(
    val filterValue: String?,
    val filterType: String?
)
