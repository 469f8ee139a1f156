/*
 * Shows popular search keywords in a RecyclerView through data binding. submitList feeds the
 * ListAdapter, and the nested diff callback decides which rows changed. Each bound row gets its
 * item and the shared IndexedFunction listener as its suggestion handler.
 */
package com.renvalio.compare

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvalio.compare.databinding.PopularSearchBinding
import com.renvalio.compare.network.model.home.CHEGPopularSearch

class PopularSearchAdapter(
    private val listener: IndexedFunction)
    : ListAdapter<CHEGPopularSearch,
        PopularSearchAdapter.PopularSearchViewHolder>(PopularSearchDiffCallback()) {

    class PopularSearchViewHolder(val binding: PopularSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PopularSearchViewHolder, position: Int) {
        val popularSearch = getItem(position)
        val listener = listener
        with(holder.binding) {
            this.popularSearch = popularSearch
            setSuggestion(listener)
            // Applies the bindings now rather than on the next frame, so the row is correct before
            // RecyclerView measures it.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PopularSearchViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return PopularSearchViewHolder(
            PopularSearchBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    class PopularSearchDiffCallback : DiffUtil.ItemCallback<CHEGPopularSearch>() {
        override fun areItemsTheSame(oldItem: CHEGPopularSearch, newItem: CHEGPopularSearch): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CHEGPopularSearch, newItem: CHEGPopularSearch): Boolean {
            // This is reached only for equal items, so a row is rebound only when its keyword
            // differs.
            return oldItem.keyword == newItem.keyword
        }
    }
}
