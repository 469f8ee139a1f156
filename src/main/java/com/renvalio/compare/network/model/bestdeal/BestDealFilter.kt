/*
 * Holds one filter option, its selection state and optional numeric bounds.
 */
package com.renvalio.compare.network.model.bestdeal

data class BestDealFilter(
    val filterValue: String?,
    var isSelected: Boolean,
    val filterId: Int?,
    val filterType: String?,
    val minValue: Int? = 0,
    val maxValue: Int? = 0
)
