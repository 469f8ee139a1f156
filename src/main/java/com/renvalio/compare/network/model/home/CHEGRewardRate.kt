/*
 * Wraps optional text; the null default allows a no-argument constructor.
 */
package com.renvalio.compare.network.model.home

data class CHEGRewardRate(
    val text: String? = null
)
