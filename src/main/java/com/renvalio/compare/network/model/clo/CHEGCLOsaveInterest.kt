/*
 * Holds one success flag; as a data class it compares by value and supports copy.
 */
package com.renvalio.compare.network.model.clo

data class CHEGCLOsaveInterest(
    val isSuccess: Boolean,
)
