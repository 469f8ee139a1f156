/*
 * Lets DiffUtil match vouchers by id and rebind an item only when equals reports a difference.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher

class VoucherDiffCallback : DiffUtil.ItemCallback<CHEGVoucher>() {
    override fun areItemsTheSame(
        oldItem: CHEGVoucher,
        newItem: CHEGVoucher
    ): Boolean {

        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CHEGVoucher,
        newItem: CHEGVoucher
    ): Boolean {
        // Uses CHEGVoucher's equals, so its definition decides which changes redraw an item.
        return oldItem == newItem

    }
}
