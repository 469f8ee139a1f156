/*
 * One gift card filter option; isSelected is mutable, and the range bounds default to 0.0.
 */
package com.renvalio.compare.network.model.giftcard

data class GiftCardFilter(
    val filterValue: String?,
    var isSelected: Boolean,
    val filterId: Int?,
    val filterType: String?,
    val minValue: Double? = 0.0,
    val maxValue: Double? = 0.0
)
