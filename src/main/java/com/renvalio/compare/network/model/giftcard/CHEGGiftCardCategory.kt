/*
 * Pairs a category id and name with a mutable checked flag.
 */
package com.renvalio.compare.network.model.giftcard

data class CHEGGiftCardCategory(
    val categoryId :Int?,
    val categoryName :String?,
    var isChecked: Boolean
)
