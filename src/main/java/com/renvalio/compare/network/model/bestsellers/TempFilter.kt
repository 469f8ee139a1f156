/*
 * Holds one filter choice with optional range strings; selection starts false.
 */
package com.renvalio.compare.network.model.bestsellers

data class TempFilter(
    val filterName: String?,
    val value: String?,
    val type: String?,
    var isSelected: Boolean = false,
    var range: List<String>?
)
