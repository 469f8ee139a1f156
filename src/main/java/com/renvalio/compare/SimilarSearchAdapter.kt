/*
 * Lists similar search results in a RecyclerView. ListAdapter diffs each submitted list with
 * ResultDiffCallback, matching rows by id and redrawing a row when its contents differ. Each row
 * binds its result and click handler through data binding, then sets a struck-through
 * Indian-currency price and loads the logo with Glide.
 */
package com.renvalio.compare

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.ResultItemBinding
import com.renvalio.compare.network.model.search.CHEGResult
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class SimilarSearchAdapter(val clickListener: ResultClickHandler) :
    ListAdapter<CHEGResult, RecyclerView.ViewHolder>(ResultDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ResultViewHolder(
            androidx.databinding.DataBindingUtil.inflate<ResultItemBinding>(LayoutInflater.from(parent.context), LayoutIds.cheg_sl_similar_search_item, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ResultViewHolder.
        val item = getItem(position)
        (holder as ResultViewHolder).bind(clickListener, item)
    }

    class ResultViewHolder(val binding: ResultItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: ResultClickHandler, item: CHEGResult) {
            binding.apply {
                binding.item = item
                binding.itemHandler = clickListener
                // The bindings run at once here, so a pending binding does not later overwrite the
                // label text set below.
                executePendingBindings()
            }

            // The price is rounded up to whole units, so 499.2 is shown as 500 with the currency
            // sign; a null price leaves the label empty.
            binding.labelText.text = item.price?.toDouble()?.let { price ->
                NumberFormat.getCurrencyInstance(Locale("en", "IN")).apply {
                    maximumFractionDigits = 0
                    roundingMode = RoundingMode.UP
                }.format(price)
            } ?: ""
            // The price is shown struck through.
            binding.labelText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            Glide
                .with(binding.logoView.context)
                .load(item.imgSrc)
                .into(binding.logoView)
        }
    }

    class ResultDiffCallback : DiffUtil.ItemCallback<CHEGResult>() {
        override fun areItemsTheSame(
            oldItem: CHEGResult,
            newItem: CHEGResult,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CHEGResult,
            newItem: CHEGResult,
        ): Boolean = oldItem == newItem
    }

    class ResultClickHandler(clickHandler: SearchResultClickHandler) {
        /**
         * The handler is stored as the function itself, so each click calls clickHandler with the
         * row's result.
         */
        @JvmField val onClick: (CHEGResult) -> Unit = clickHandler
    }
}
