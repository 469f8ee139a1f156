/* Stand-in for the payment gateway SDK's EMI calculation request (billing SDK, not served): the members its callers use. */
package com.payu.base.models.calculateEmi

class CalculateEmiRequest(
    amountInRupees: Double,
    cardToken: String? = null,
    cardNumber: String? = null,
    bankCode: String? = null
)
