/*
 * Lists products as chips, styling the first position as the selected chip with bold white text
 * and every other position as an unselected chip. Each position has its own view type, and its
 * position serves as its id. onBindViewHolder binds the product and the click holder, then applies
 * the style. SearchDiffCallback treats products with the same productName as one item and compares
 * their contents with equals.
 */
package com.renvalio.compare

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.ProductItemBinding
import com.renvalio.compare.network.model.search.CHEGProduct

class SearchAdapter(private val searchListener: LambdaHolder): ListAdapter<CHEGProduct, RecyclerView.ViewHolder>(SearchDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return SearchViewHolder(androidx.databinding.DataBindingUtil.inflate(layoutInflater, LayoutIds.cheg_sl_recent_search_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder creates only SearchViewHolder, so this cast matches each holder
            // passed here.
            val viewHolder = holder as SearchAdapter.SearchViewHolder
            val item = getItem(position)
            viewHolder.bind(item, searchListener)
            // Both branches set the background, the text color and the typeface, so a rebound
            // holder does not keep the other branch's style.
            if(position == 0){
                viewHolder.binding.titleText.setBackground(
                    ContextCompat.getDrawable(
                        viewHolder.binding.titleText.context,
                        DrawableResources.cheg_shape_rounded_chip_selected))
                viewHolder.binding.titleText.setTextColor(
                    ContextCompat.getColor(viewHolder.binding.titleText.context,
                        ColorResourceIds.chegWhite)
                )
                viewHolder.binding.titleText.setTypeface(viewHolder.binding.titleText.typeface, Typeface.BOLD)

            }
            else {

                viewHolder.binding.titleText.setTypeface(viewHolder.binding.titleText.typeface, Typeface.NORMAL)

                viewHolder.binding.titleText.setBackground(
                    ContextCompat.getDrawable(
                        viewHolder.binding.titleText.context,
                        DrawableResources.cheg_shape_rounded_chip_unselected
                    )
                )
                viewHolder.binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.binding.titleText.context,
                        ColorResourceIds.chegPrimaryText)
                )
            }
    }

    class SearchViewHolder(
        val binding: ProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CHEGProduct, clickListener: LambdaHolder) {
            with(binding)
            {
                setProduct(item)
                setClickHandler(clickListener)
                executePendingBindings()

            }
        }
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

    }

    class SearchDiffCallback : DiffUtil.ItemCallback<CHEGProduct>() {
        /**
         * Two distinct products that share a productName are diffed as the same item, so one can
         * be animated as a change of the other.
         */
        override fun areItemsTheSame(oldItem: CHEGProduct, newItem: CHEGProduct): Boolean =
            oldItem.productName == newItem.productName

        /**
         * This relies on CHEGProduct's equals, so any field that equals compares counts as a
         * content change.
         */
        override fun areContentsTheSame(oldItem: CHEGProduct, newItem: CHEGProduct): Boolean =
            oldItem == newItem
    }
}
