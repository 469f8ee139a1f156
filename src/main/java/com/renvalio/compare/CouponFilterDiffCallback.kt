/*
 * Supplies DiffUtil with coupon filter identity by id and content change by full equality, so list
 * adapters can dispatch only the changed rows.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.compare.network.model.offers.CHEGCouponFilter

class CouponFilterDiffCallback : DiffUtil.ItemCallback<CHEGCouponFilter>() {

    override fun areContentsTheSame(oldItem: CHEGCouponFilter, newItem: CHEGCouponFilter): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CHEGCouponFilter, newItem: CHEGCouponFilter): Boolean {
        return oldItem.id == newItem.id
    }

}
