/*
 * Renders popular-search suggestions, binding each item and the shared click listener into its
 * row. Rows with node id "0" show the keyword and prediction; others show the category and its
 * root category. When the keyword contains the query, the matching range is styled bold black in
 * the title.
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
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.compare.network.model.search.CHEGPopularSearch
import com.renvalio.compare.databinding.SearchPopularItemBinding

class PopularSearchAdapter3(
    private val listener: IndexedFunction
) : ListAdapter<
        CHEGPopularSearch,
        PopularSearchAdapter3.PopularSearchViewHolder
        >(PopularSearchDiffCallback()) {

    private val query: String = ""

    class PopularSearchViewHolder(
        val binding: SearchPopularItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            val layoutId = R.layout.search_item_cheg_category
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PopularSearchViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return PopularSearchViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                PopularSearchViewHolder.layoutId,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: PopularSearchViewHolder,
        position: Int
    ) {

        val popularBean = getItem(position)

        val suggestionListener = listener
        val searchQuery = query
        holder.binding.popularSearch = popularBean
        holder.binding.suggestion = suggestionListener
        // Pending bindings are applied now, before the direct text assignments below, so those
        // assignments are the last writes to the views.
        holder.binding.executePendingBindings()

        if (popularBean.nodeId == "0") {
            holder.binding.titleView.text = popularBean.keyword
            holder.binding.subtitleView.text = popularBean.prediction
        } else {
            holder.binding.titleView.text = popularBean.cheg_Cat
            holder.binding.subtitleView.text = popularBean.rootCategoryName
        }

        popularBean.keyword?.let { keyword ->
            if (keyword.isNotEmpty() && keyword.contains(searchQuery, ignoreCase = true)) {
                // The span runs from the match start to start plus the query length. Keyword "Blue
                // Shoes" with query "shoes" gives 5 to 10. With the empty query held here, any
                // non-empty keyword gives 0 to 0.
                val startIndex = keyword.indexOf(searchQuery, 0, ignoreCase = true)
                val endIndex = startIndex + searchQuery.length
                // The current title is copied into a Spannable, styled, and then set back as the
                // title.
                val wordToSpan: Spannable = Spannable.Factory.getInstance()
                    .newSpannable(holder.binding.titleView.text)
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                wordToSpan.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                wordToSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.binding.titleView.text = wordToSpan
            }
        }
    }
}
