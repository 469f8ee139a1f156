/*
 * Holds one instant reward record; every field is nullable, so readers must handle missing values.
 */
package com.renvalio.compare.network.model.home

data class CHEGInstantReward(
    val orderId: String?,
    val orderDate: String?,
    val amount: String?,
    val tripID: String?,
    val commision: Int?,
    val status: String?,
    val sourceType: String?
)
