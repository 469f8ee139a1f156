/*
 * Names a filter category; selection starts false and count starts at zero but may be set to null.
 */
package com.renvalio.compare.network.model.clo

data class CHEGCloFilterType(
    val filterName: String,
    var isSelected: Boolean = false,
    var count: Int? = 0
)
