/*
 * DiffUtil item callback for payment history rows that treats two items as the same, and as
 * unchanged, only when they are equal under ==.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory

class PaymentHistoryDiffCallback : DiffUtil.ItemCallback<CHEGPaymentHistory>() {
    override fun areItemsTheSame(
        oldItem: CHEGPaymentHistory,
        newItem: CHEGPaymentHistory
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CHEGPaymentHistory,
        newItem: CHEGPaymentHistory
    ): Boolean {
        return oldItem == newItem
    }
}
