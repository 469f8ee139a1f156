/*
 * Filters the owner's category list by search text and publishes the result to
 * `categoriesLiveData`, while a blank query restores the full list.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.home.CHEGCategory
import java.util.ArrayList

class CategorySearchFilter(private val owner: CategoryListFragment) : Function1<String, Unit> {

    override fun invoke(text: String) {
        val viewModel = owner.viewModel!!
        // Trimming makes a whitespace-only query count as empty.
        val query = text.trim()
        if (query.isNotEmpty()) {
            val liveData: MutableLiveData<List<CHEGCategory>> = viewModel.categoriesLiveData
            val categoryList = viewModel.categoryList
            val filteredList = ArrayList<CHEGCategory>()
            categoryList.forEach {
                // Categories with a null name never appear in a filtered result.
                it.categoryName?.let { name ->
                    if (name.contains(query, ignoreCase = true)) {
                        filteredList.add(it)
                    }
                }
            }
            // A new list is published and `categoryList` itself is left unchanged.
            liveData.value = filteredList
        } else {
            viewModel.categoriesLiveData.value = viewModel.categoryList
        }
    }
}
