/*
 * Names a filter type and tracks whether it is selected, with a count.
 */
package com.renvalio.compare.network.model.bestdeal

data class CHEGBestDealFilterType(
    val filterName: String,
    var isSelected:Boolean = false,
    var count:Int? = 0,
)
