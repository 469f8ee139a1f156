/*
 * Pairs a filter type with a mutable selected flag.
 */
package com.renvalio.compare.network.model.health

data class CHEGHealthFilter(
    val type :String?,
    var isSelected : Boolean
)
