/*
 * Holds a payment's order id, transaction id and status, parcelable between Android components.
 */
package com.renvalio.compare.network.model.giftcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CHEGpaymentData(
    val orderId: String? = "",
    val transactionId: String? = "",
    val status: String? = "",
) : Parcelable
