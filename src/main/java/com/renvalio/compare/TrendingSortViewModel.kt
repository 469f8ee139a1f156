/*
 * Holds a trending category's products and republishes them in the chosen order. Loading is
 * delegated to TrendingCategoryProductsFetcher. applySort puts a price-sorted copy of
 * sortableList, or relevanceList itself, into liveProducts. Sort names are matched
 * case-insensitively, and an unknown name is stored in sortOrder but leaves liveProducts
 * unchanged.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.ArrayList

class TrendingSortViewModel : ViewModel() {

    var sortOrder = "Relevance"
    val sorter = LiveDataHelper
    val liveProducts = MutableLiveData<List<CHEGTrendingCategoryProducts>>()
    val relevanceList = ArrayList<CHEGTrendingCategoryProducts>()
    val sortableList = ArrayList<CHEGTrendingCategoryProducts>()
    val exceptionHandler = CoroutineErrorHandler()

    /**
     * When added to a coroutine context, uncaught failures from launched coroutines only print
     * their stack trace.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /** Loads a trending category's products (GetCustomCategoryProduct) into liveProducts. */
    suspend fun loadCategories(categoryId: Int?) = TrendingCategoryProductsFetcher(this, categoryId).fetch()

    fun applySort(sort: String) {
        sortOrder = sort
        if (sortOrder.lowercase() == "Low To High".lowercase()
        ) {
            // sortedWith returns a new list, leaving sortableList in its order; compareValues puts
            // null prices first, so prices 30, null, 10 give null, 10, 30.
            liveProducts.value = sortableList.sortedWith { o1, o2 -> compareValues(o1.price, o2.price) }

        }

        if (sortOrder.lowercase() == "High To Low".lowercase()
        ) {
            // The arguments are swapped for descending order, so null prices come last.
            liveProducts.value = sortableList.sortedWith { o1, o2 -> compareValues(o2.price, o1.price) }

        }
        if (sortOrder.lowercase() == "Relevance".lowercase()) {
            // The list itself is published, not a copy, so later changes to relevanceList show up
            // through liveProducts without notifying observers.
            liveProducts.value = relevanceList
        }
    }
}
