/*
 * Pairs a nullable filter value with its type; neither can change after construction.
 */
package com.renvalio.compare.network.model.clo

data class CHEGCloSelectedFilter(
    val filterValue: String?,
    val filterType: String?
)
