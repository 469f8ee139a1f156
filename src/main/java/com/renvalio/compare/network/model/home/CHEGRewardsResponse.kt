/*
 * Holds a store id and a bank name, both possibly null.
 */
package com.renvalio.compare.network.model.home

data class CHEGRewardsResponse(
    val storeId: String?,
    val bankName: String?
)
