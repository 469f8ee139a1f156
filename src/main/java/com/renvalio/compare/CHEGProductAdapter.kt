/*
 * Shows CHEGProduct search suggestions in a RecyclerView, drawing the part of each product name
 * that matches the current query in bold black. The ListAdapter diffs submitted lists through
 * CHEGProductDiffCallback. onCreateViewHolder inflates rows through ProductViewHolder.from.
 * onBindViewHolder passes each item, the shared click handler and the current searchQuery to
 * ProductViewHolder.bind. Because searchQuery is read at bind time, set it before submitting the
 * list so that newly bound rows use it.
 */
package com.renvalio.compare

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.ProductSearchItemBinding
import com.renvalio.compare.network.model.search.CHEGProduct

class CHEGProductAdapter(private val clickListener: SuggestionClickHandler) :
    ListAdapter<CHEGProduct, CHEGProductAdapter.ProductViewHolder>(CHEGProductDiffCallback()) {

    /**
     * Query text to highlight; it is read on every bind, so rows already on screen keep their old
     * highlight until they are rebound.
     */
    var searchQuery: String = ""
    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder.from(parent)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val currentProduct = getItem(position)
        val lastIndex = currentList.size - 1
        holder.bind(currentProduct, clickListener,searchQuery)
    }

    /**
     * Two products count as the same row only when they are equal as whole objects, and their
     * contents count as unchanged when productName matches.
     */
    class CHEGProductDiffCallback : DiffUtil.ItemCallback<CHEGProduct>() {
        override fun areItemsTheSame(oldItem: CHEGProduct, newItem: CHEGProduct): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CHEGProduct, newItem: CHEGProduct): Boolean {
            return oldItem.productName == newItem.productName
        }

    }

    /**
     * Your viewholder which will allow you to access views defined in your xml
     */
    class ProductViewHolder private constructor(val binding: ProductSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflates the row without attaching it to parent, because RecyclerView attaches it
             * itself.
             */
            fun from(parent: ViewGroup): ProductViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: ProductSearchItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.search_item_cheg_product, parent, false)
                return ProductViewHolder(binding)
            }
        }

        /**
         * The binding variables are set and flushed with executePendingBindings first, so tvName
         * already holds its bound text before the highlight spans are laid over it.
         */
        fun bind(item: CHEGProduct, clickHandler: SuggestionClickHandler, searchQuery: String) {
            binding.apply {
                product = item
                binding.clickHandler = clickHandler
                executePendingBindings()
                val fullString = item.productName
                if (!fullString.isNullOrEmpty()) {
                    // Highlight the first case-insensitive match of the query in the product name
                    if (fullString.contains(searchQuery, ignoreCase = true)) {
                            // For example, the query "pho" in "iPhone 12" gives start 1 and end 4,
                            // so "Pho" is styled; an empty query gives both start and end as 0.
                            val searchStartIndex =
                                searchQuery.let { fullString.indexOf(it, 0, ignoreCase = true) }
                            val searchEndIndex = searchQuery.length + searchStartIndex
                            val spannableString =
                                Spannable.Factory.getInstance()
                                    .newSpannable(binding.tvName.text)
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                searchStartIndex,
                                searchEndIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // A second span over the same range adds bold weight on top of the
                            // black colour.
                            spannableString.setSpan(
                                StyleSpan(Typeface.BOLD),
                                searchStartIndex,
                                searchEndIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvName.text =
                                spannableString
                    }
                }
            }
        }
    }

}
