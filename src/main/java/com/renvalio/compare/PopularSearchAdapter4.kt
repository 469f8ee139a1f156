/*
 * Lists popular search suggestions and shows the first case-insensitive match of the typed keyword
 * in each row in bold black. ListAdapter diffs each submitted list with PopularSearchDiffCallback:
 * rows match by keyword and are redrawn when the suggestions differ. Each row's binding gets its
 * suggestion and the click listener. keyword is read only during binding, so it must be set before
 * a list is submitted or rows are rebound.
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
import com.renvalio.compare.databinding.PopularSearchItemBinding3
import com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion

class PopularSearchAdapter4(private val listener: SuggestionClickHandler) :
    ListAdapter<CHEGPopularSearchSuggestion, PopularSearchAdapter4.PopularSearchViewHolder>
        (PopularSearchDiffCallback()) {

    class PopularSearchViewHolder(
        val binding: PopularSearchItemBinding3,

        ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    class PopularSearchDiffCallback : DiffUtil.ItemCallback<CHEGPopularSearchSuggestion>() {
        override fun areContentsTheSame(
            oldData: CHEGPopularSearchSuggestion,
            newData: CHEGPopularSearchSuggestion): Boolean {
            return oldData == newData
        }

        /**
         * Two suggestions with the same keyword count as the same row, even if other fields
         * differ.
         */
        override fun areItemsTheSame(
            oldData: CHEGPopularSearchSuggestion,
            newData: CHEGPopularSearchSuggestion) = oldData.keyword == newData.keyword

    }

    /**
     * With the default empty keyword, contains is true and indexOf returns 0, so the span covers 0
     * to 0 and nothing is highlighted.
     */
    var keyword: String = ""
    override fun onBindViewHolder(holder: PopularSearchViewHolder, position: Int) {
        val suggestion = getItem(position)
        val lastIndex = currentList.size-1
        holder.binding.suggestion = suggestion
        holder.binding.handler = listener
        // Binding runs now, so suggestionText already holds the suggestion text before it is
        // copied into the spannable.
        holder.binding.executePendingBindings()
        // Highlight the typed text inside the suggestion in bold black
        suggestion.keyword?.let {
            if(it.isNotEmpty() && it.contains(keyword,true)) {
                // For keyword "sho" and suggestion "Shoes", start is 0 and end is 3, so "Sho" is
                // highlighted. The offsets come from suggestion.keyword but are applied to the
                // text view, so both strings must match.
                val start = it.indexOf(keyword,0, ignoreCase = true)
                val end = start + keyword.length
                val spannable = Spannable.Factory.getInstance().newSpannable(holder.binding.suggestionText.text)
                spannable.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.suggestionText.text = spannable
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): PopularSearchViewHolder {
        val binding: PopularSearchItemBinding3 = androidx.databinding.DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), LayoutIds.item_cheg_popular_search, parent, false)
        return PopularSearchViewHolder(binding)
    }


}
