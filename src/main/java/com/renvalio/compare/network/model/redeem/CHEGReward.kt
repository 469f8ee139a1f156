/*
 * Holds a customer's reward and wallet figures as nullable doubles. Only rewardPwaUrl is
 * non-nullable, and it takes its default when omitted.
 */
package com.renvalio.compare.network.model.redeem

data class CHEGReward(
    val chegCustomerId: String?,
    val totalEarnings: Double?,
    val walletBalance: Double?,
    val totalPaid: Double?,
    val withDrawalAmt: Double?,
    val redeemPoints: Double?,
    val displayPoints: Double?,
    val rewardPwaUrl: String = ""
)
