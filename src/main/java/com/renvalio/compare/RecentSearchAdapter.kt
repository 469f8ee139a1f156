/*
 * Lists recent searches that DiffUtil keeps up to date. Each row gets the search item, the click
 * listener and the search handler through data binding, and the part of the title matching the
 * current query is shown in bold black. Unlike the gift card list, the match here is
 * case-sensitive.
 */
package com.renvalio.compare

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.databinding.RecentSearchBinding
import com.renvalio.compare.network.model.search.CHEGRecentSearch

class RecentSearchAdapter(val listener: BindingViewModel, val searchClickListener: ActionWrapper):ListAdapter<CHEGRecentSearch, RecyclerView.ViewHolder>(RecentSearchDiffCallback()) {

    /**
     * This is read when a row is bound, so changing it affects only rows bound afterwards.
     */
    var searchQuery = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentSearchViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.search_item_cheg_recent_search, parent, false, null))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecentSearchViewHolder
        val item = getItem(position)
        val count = currentList.size

        holder.bind(item, listener, searchClickListener, searchQuery)
    }

    class RecentSearchViewHolder(val binding: RecentSearchBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CHEGRecentSearch, listener:BindingViewModel, handler:ActionWrapper, searchQuery:String) {
            binding.recentSearch = item
            binding.listener = listener
            binding.handler = handler
            binding.executePendingBindings()
            // The title is set after the bindings run, so this plain text replaces whatever the
            // layout's binding put in titleView before the highlight spans are added.
            binding.titleView.text = item.search_item
            // Matching is case-sensitive. For "Amazon gift" and the query "gift", the index is 7
            // and the end is 11, so only "gift" is styled. A null search item skips the
            // highlighting.
            if(item.search_item?.contains(searchQuery, ignoreCase = false) == true) {
                val index = item.search_item.indexOf(searchQuery, ignoreCase = false )
                val end = index + searchQuery.length
                val spannable = Spannable.Factory.getInstance().newSpannable(binding.titleView.text)
                spannable.setSpan(ForegroundColorSpan(Color.BLACK), index, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), index, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.titleView.text = spannable
            }


        }
        companion object {
            const val viewType = 0
        }


    }

    class RecentSearchDiffCallback():DiffUtil.ItemCallback<CHEGRecentSearch>() {
        /**
         * Rows count as the same only when fully equal, and contents are then compared by id.
         */
        override fun areItemsTheSame(oldItem: CHEGRecentSearch, newItem: CHEGRecentSearch): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CHEGRecentSearch, newItem: CHEGRecentSearch): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
