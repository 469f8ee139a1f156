/*
 * Shows search results in a RecyclerView, one data-bound row per result. Each bind sets the row's
 * data and both listeners, and writes the price as Indian-rupee currency. It also loads the
 * product image and site logo with Glide and sets whether the title and price are visible. List
 * updates compare rows by id, then by whole-object equality.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.SearchItemBinding
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.showView
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class ResultAdapter(
    val itemClickListener: IndexedFunction,
    val actionListener: ActionWrapper
) : ListAdapter<CHEGResult, RecyclerView.ViewHolder>(ResultDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchItemBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        return ResultViewHolder(binding)
    }

    class ResultViewHolder(val binding: SearchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ResultViewHolder
        val item = getItem(position)
        /**
         * Holders are marked non-recyclable, so RecyclerView does not return them to its pool for
         * reuse by other rows.
         */
        holder.setIsRecyclable(false)
        viewHolder.binding.result = item
        viewHolder.binding.listener = itemClickListener
        viewHolder.binding.catalog = actionListener
        /**
         * Pending bindings run now, so the price text set next is written after the layout's own
         * bindings and is not overwritten by them.
         */
        viewHolder.binding.executePendingBindings()
        /**
         * Rounds up with no decimals and Indian grouping. For example, 123456.1 becomes ₹1,23,457.
         * A null price leaves the text null.
         */
        viewHolder.binding.priceView.text = item.price?.let { NumberFormat
            .getCurrencyInstance(Locale("en", "IN"))
            .apply {
                maximumFractionDigits = 0
                roundingMode = RoundingMode.UP
            }
            .format(it.toDouble()) }

        Glide.with(viewHolder.binding.arrowView.context)
            .load(item.imgSrc)
            .into(viewHolder.binding.arrowView)

        Glide.with(viewHolder.binding.iconView.context)
            .load(item.siteLogo)
            .into(viewHolder.binding.iconView)

        /**
         * The title is hidden when the offer title is null or empty.
         */
        if (item.offerTitle.isNullOrEmpty()) {
            UiUtils.hideView(viewHolder.binding.titleView)
        } else UiUtils.showView(viewHolder.binding.titleView)

        // Popular items with a price of zero hide their price label
        if (item.isPopular == true && item.price != null) {
            if (item.price != 0.0) {
                UiUtils.showView(viewHolder.binding.priceView)
            } else UiUtils.hideView(viewHolder.binding.priceView)
        }
    }

    class ResultDiffCallback : DiffUtil.ItemCallback<CHEGResult>() {
        /**
         * Rows match when their ids are equal; their contents are then compared as whole
         * objects.
         */
        override fun areItemsTheSame(oldItem: CHEGResult, newItem: CHEGResult) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CHEGResult, newItem: CHEGResult) =
            oldItem == newItem
    }
}
