/*
 * Shows coupon filter entries as rows with a title and a checked or unchecked icon. Rows are
 * inflated through data binding, and ListAdapter diffs each submitted list with
 * CouponFilterDiffCallback, so rows change when a new list is submitted.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.CouponItemBinding2
import com.renvalio.compare.network.model.offers.CHEGCouponFilter
import com.renvalio.compare.utils.AppUtils
import java.util.Locale

class CouponTypeFilterAdapter(private val listener: ActionHolder) :
    ListAdapter<CHEGCouponFilter, CouponTypeFilterAdapter.FilterViewHolder>(CouponFilterDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: CouponItemBinding2 = DataBindingUtil.inflate(inflater,
            LayoutIds.item_cheg_coupon_type_filter, parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val element = getItem(position)
        val listener = listener
        holder.binding.couponFilter = element
        holder.binding.handler = listener
        // Pending bindings run now, before the title and icon are written below, so those manual
        // writes are the last ones applied in this pass.
        holder.binding.executePendingBindings()
        var name = element.filterType
        // The match ignores case, so "Code" or "SALE" map to the fixed CouponType labels, and any
        // other type, null included, is shown unchanged.
        name = if (element.filterType?.lowercase(Locale.ROOT) == "code") {
            AppUtils.Constants.CouponType.CODE.type
        } else if (element.filterType?.lowercase(Locale.ROOT) == "sale") {
            AppUtils.Constants.CouponType.SALE.type
        } else {
            element.filterType
        }
        holder.binding.couponTitle.text = name
        // The icon is set from isChecked on every bind, so a recycled row does not keep the
        // previous item's icon.
        holder.binding.couponImage.setImageResource(if (element.isChecked) DrawableResources.ic_check_blue else DrawableResources.cheg_ic_check)
    }

    class FilterViewHolder(val binding: CouponItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
