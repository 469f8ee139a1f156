/*
 * Describes one filter option whose selection flag can change; min and max are zero unless the
 * caller passes other values, including null.
 */
package com.renvalio.compare.network.model.clo

data class CHEGCloFilter(
    val filterValue: String?,
    var isSelected: Boolean,
    val filterId: Int?,
    val filterType: String?,
    val minValue: Double?=0.0,
    val maxValue: Double?=0.0
)
