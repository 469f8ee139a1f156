/*
 * Wraps a single non-nullable boolean named result.
 */
package com.renvalio.compare.network.model.signup

data class CHEGResultResponse(
    val result: Boolean
)
