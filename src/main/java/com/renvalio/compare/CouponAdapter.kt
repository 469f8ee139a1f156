/*
 * Shows coupons in a RecyclerView. ListAdapter diffs each submitted list with CouponDiffCallback,
 * onCreateViewHolder inflates one data-bound row per holder, and onBindViewHolder fills that row
 * from the coupon at its position. The click action given at construction is shared by every row
 * through the binding's coupon variable, while each row's layout gets its own listener built from
 * that row's binding and coupon.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.nammametro.Activity.ClickDispatcher2
import com.renvalio.compare.databinding.CouponBinding
import com.renvalio.compare.network.model.home.CHEGCouponData

class CouponAdapter(
    private val clickAction: CouponClickAction
) : ListAdapter<CHEGCouponData, CouponAdapter.CouponViewHolder>(CouponDiffCallback()) {

    class CouponViewHolder(val binding: CouponBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class CouponClickAction(@JvmField val callback: () -> Unit)

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val couponData = getItem(position)
        val clickAction = clickAction
        holder.binding.couponCode.text = couponData.rewardTitle
        holder.binding.couponTitle.text = couponData.couponCode
        /**
         * A new listener is made on every bind, so a recycled row never keeps the coupon it showed
         * before.
         */
        holder.binding.couponLayout.setOnClickListener(ClickDispatcher2(holder.binding, 2, couponData))
        holder.binding.coupon = clickAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<CouponBinding>(inflater, LayoutIds.cheg_coupon_offer_item, parent, false, null)
        return CouponViewHolder(binding)
    }

    class CouponDiffCallback : DiffUtil.ItemCallback<CHEGCouponData>() {
        /**
         * Rows match by rewardId, so a coupon whose other fields change is rebound in place rather
         * than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: CHEGCouponData, newItem: CHEGCouponData): Boolean {
            return oldItem.rewardId == newItem.rewardId
        }

        override fun areContentsTheSame(oldItem: CHEGCouponData, newItem: CHEGCouponData): Boolean {
            return oldItem == newItem
        }
    }
}
