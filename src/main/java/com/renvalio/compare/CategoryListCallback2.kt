/*
 * Takes an untyped category list, copies it into the search fragment's categories, shows or hides
 * the results list and heading, and gives the adapter at most five entries; a null value changes
 * nothing.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.home.CHEGCategory

class CategoryListCallback2(
		private val storeFragment: CategorySearchFragment
) : (Any?) -> Unit {
	override fun invoke(data: Any?) {
		val cheggCategories = data as List<CHEGCategory>?
		cheggCategories?.let {
			storeFragment.categories?.clear()
			storeFragment.categories?.addAll(it)

			val view = listOf<View>(
					storeFragment.binding.fifthRecyclerView,
					storeFragment.binding.secondTextView
			)

			// An empty list hides both views, while a non-empty list shows them again only when
			// pageIndex is above zero; otherwise visibility is left as it was.
			when {
				it.isEmpty() -> CategorySearchFragment.setViewsVisibility(storeFragment, view, false)
				it.isNotEmpty() && storeFragment.pageIndex > 0 -> {
					CategorySearchFragment.setViewsVisibility(storeFragment, view, true)
					storeFragment.binding?.fifthRecyclerView?.adapter = storeFragment.storeAdapter
					storeFragment.storeAdapter?.apply {
						searchQuery = storeFragment.binding?.includeBinding?.searchInput?.text?.trim().toString()
						notifyDataSetChanged()
					}

				}
			}

			val limitedList = if (it.size >= 5) it.subList(0, 5) else it
			storeFragment.storeAdapter?.submitList(limitedList)
		}
	}
}
