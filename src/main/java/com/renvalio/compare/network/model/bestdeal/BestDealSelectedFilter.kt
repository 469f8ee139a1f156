/*
 * Pairs a filter value with its type, without selection state or bounds.
 */
package com.renvalio.compare.network.model.bestdeal

data class BestDealSelectedFilter(
    val filterValue: String?,
    val filterType: String?
)
