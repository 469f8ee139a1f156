/* Stand-in for the payment gateway SDK's EMI calculation request (billing SDK, not served): the members its callers use. */
package com.payu.base.models.calculateEmi

data class CalculateEmiRequest(
    val amountInRupees: Double,
    val cardToken: String? = null,
    val cardNumber: String? = null,
    val bankCode: String? = null
)
