/*
 * Receives store search results for a SearchFragment. It copies them into the fragment's stores
 * list, shows or hides the results views, and submits at most five stores to productAdapter, so
 * eight results show the first five and three show all three. A null list is ignored entirely.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.home.CHEGStore

internal class SearchResultsConsumer(private val fragment: SearchFragment) : (List<CHEGStore>?) -> Unit {

    override fun invoke(value: List<CHEGStore>?) {
        when (value) {
            null -> {
            }

            else -> fragment.run {
                stores.run {
                    clear()
                    addAll(value)
                }

                //show or hide views
                val views = listOf<View>(binding.seventhRecyclerView, binding.sixthTextView)
                // A non-empty list while pageIndex is 0 matches neither branch, so visibility and
                // the adapter binding stay as they were.
                when {
                    value.isEmpty() -> SearchFragment.setViewsVisibility(this, views, false)
                    value.isNotEmpty() && pageIndex > 0 -> {
                        SearchFragment.setViewsVisibility(this, views, true)
                        binding.seventhRecyclerView.adapter = productAdapter
                        productAdapter.searchQuery = binding.includeBinding.searchInput.text?.trim().toString()
                        productAdapter.notifyDataSetChanged()
                    }
                }

                //add search results to adapter, at most the first 5
                productAdapter.submitList(if (value.size >= 5) value.subList(0, 5) else value)
            }
        }
    }
}
