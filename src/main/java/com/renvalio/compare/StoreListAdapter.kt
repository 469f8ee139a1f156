/*
 * Shows a list of CHEGStore entries in a RecyclerView, diffed by StoreListDiffCallback. Each row
 * is bound through StoreItemBinding with the store and a VoucherClickHandler. The first
 * case-insensitive match of searchQuery in the store name is then made bold and black, and a short
 * extra-offer label is built from offerTitle, or hidden when it is empty. searchQuery is read at
 * bind time, so rows keep their old highlight until they are rebound.
 */
package com.renvalio.compare

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.StoreItemBinding
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.UiUtils

class StoreListAdapter(val clickListener: VoucherClickHandler) : ListAdapter<CHEGStore, RecyclerView.ViewHolder>(StoreListDiffCallback()) {
    /**
     * An empty query matches at index 0 with start equal to end, so the spans cover no characters.
     */
    var searchQuery: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates StoreViewHolder, so this cast holds.
        val validViewHolder = holder as StoreViewHolder
        val validItem = getItem(position)
        validViewHolder.bind(validItem, clickListener, searchQuery)
    }

    class StoreViewHolder private constructor(private val binding: StoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CHEGStore, clickHandler: VoucherClickHandler, searchQuery: String) {
            binding.store = item
            binding.handler = clickHandler
            // Pending bindings are applied now, so nameText is read below after this item's
            // bindings have run.
            binding.executePendingBindings()
            // Highlight the part of the store name that matches the search query
            if (item.siteName?.isNotEmpty() == true && item.siteName?.contains(searchQuery, true) == true) {
                // For siteName "Store One" and query "one", start is 6 and end is 9.
                val start = item.siteName?.indexOf(searchQuery, 0, true)
                val end = start?.plus(searchQuery.length)

                val spannable =
                    Spannable.Factory.getInstance().newSpannable(binding.nameText.text)
                if (start != null && end != null) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (start != null && end != null) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.nameText.text = spannable
            }
            // With a percent sign, the last word before it is kept: "10% off" becomes "Get extra
            // 10%". Without one, all digits are joined: "Rs 1,500" becomes "Get extra 1500".
            if (item.offerTitle?.isNotEmpty() == true) {
                UiUtils.showView(binding.ratingText)
                // An offerTitle like "Flat 20% cashback" gives "Get extra 20%", while text with no
                // digits and no percent sign gives just "Get extra ".
                val string =
                    if (item.offerTitle?.contains("%") == true) "Get extra " + item.offerTitle?.substringBefore(
                        "%"
                    ) ?.split(" ") ?.last() + "%"
                    else "Get extra " + item.offerTitle?.filter { p -> p.isDigit() }
                binding.ratingText.text = string
            } else {
                UiUtils.hideView(binding.ratingText)
            }
        }

        companion object {
            val viewType = 0
            fun from(parent: ViewGroup): StoreViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding =
                    StoreItemBinding.inflate(layoutInflater, parent, false)

                return StoreViewHolder(binding)
            }
        }
    }

}

/**
 * Used by StoreListAdapter: items match when they are equal, and contents match when their
 * siteName values are equal.
 */
class StoreListDiffCallback : DiffUtil.ItemCallback<CHEGStore>() {
    override fun areItemsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean {
        return oldItem == newItem

    }

    override fun areContentsTheSame(oldItem: CHEGStore, newItem: CHEGStore): Boolean {
        return oldItem.siteName == newItem.siteName
    }
}
