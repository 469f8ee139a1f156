/*
 * Pairs a filter name with a selection flag and a count, defaulting to unselected and zero.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGGiftCardFilterType (
    val filterName: String,
    var isSelected: Boolean = false,
    var count: Int? = 0
)
