/*
 * Carries a withdrawal request with the bank user, bank name and amount, all nullable.
 */
package com.renvalio.compare.network.model.redeem

data class CHEGRedeemRequest(
    val BankUserId: String?,
    val BankName: String?,
    val WithDrawalAmt: Double?
)
