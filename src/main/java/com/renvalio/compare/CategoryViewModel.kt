/*
 * Loads CHEGCategory lists either from the local database helper or from CategoryApi and publishes
 * them through LiveData plus the categoryList copy. The constructor argument picks the path:
 * "category" uses stored rows when there are any and otherwise clears the table and fetches
 * favourites, "deals" fetches coupon categories, and any other value starts nothing. Both fetches
 * end in onCategoriesLoaded, which posts the body, writes each row to the category table in one
 * transaction and refills categoryList. Failures raise errorLiveData through showError.
 */
package com.renvalio.compare

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.api.CategoryApi
import com.renvalio.compare.network.model.home.CHEGCategory
import java.io.IOException
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class CategoryViewModel(source: String) : ViewModel() {
    private val homeRepository = androidx.core.app.HomeRepository()
    val repository = FavouriteCategoryRequests()
    private val dbHelper =
        RenvalioDbHelper(RenvalioApplication.applicationContext())
    val categoriesLiveData = MutableLiveData<List<CHEGCategory>>()
    val responseLiveData = MutableLiveData<Response<ResponseBody>>()
    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * A second copy of the current list, cleared and refilled on each load; changes to it notify
     * no observer.
     */
    val categoryList = ArrayList<CHEGCategory>()

    /**
     * Added to the coroutine contexts below, so an exception that reaches it is only printed and
     * does not set errorLiveData.
     */
    val exceptionHandler = CoroutineErrorHandler()

    init {
        if (source == "category") {
            if (dbHelper.categories.isNotEmpty()) {
                // sortedWith is stable, so sorting by rank and then by isFav gives favourites
                // first, each group in rank order. For example, A(rank 2, fav), B(rank 1), C(rank
                // 1, fav) becomes B,C,A and then C,A,B.
                categoriesLiveData.value = dbHelper.categories.sortedWith(CategoryRankComparator())
                    .sortedWith(FavouriteFirstComparator())
                // Gets the same order as the LiveData through the matching Sorter classes, which
                // reads dbHelper.categories a second time.
                categoryList.clear()
                categoryList.addAll(
                    dbHelper.categories.sortedWith(CategoryRankSorter())
                        .sortedWith(FavouriteFirstSorter())
                )
            } else
                fetchFavouriteCategories()
        } else if (source == "deals") {
            // This path does not clear the category table before fetching.
            fetchCouponCategories()
        }
    }

    class CoroutineErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /* Comparator to sort your Category List dynamically */
    class CategoryRankComparator : Comparator<CHEGCategory> {
        override fun compare(
            d1: CHEGCategory,
            d2: CHEGCategory
        ): Int {
            // compareValues puts a null rank before every non-null rank, so unranked categories
            // lead that ordering.
            return compareValues(d1.categoryRank, d2.categoryRank)
        }
    }

    class CategoryRankSorter : Comparator<CHEGCategory> {
        override fun compare(
            d1: CHEGCategory,
            d2: CHEGCategory
        ): Int {
            // Same ordering as CategoryRankComparator; used only for categoryList.
            return compareValues(d1.categoryRank, d2.categoryRank)
        }
    }

    class FavouriteFirstComparator : Comparator<CHEGCategory> {
        override fun compare(
            d1: CHEGCategory,
            d2: CHEGCategory
        ): Int {
            // The arguments are swapped, so the order is descending and items with the greater
            // isFav value come first.
            return d2.isFav.compareTo(d1.isFav)
        }
    }

    class FavouriteFirstSorter : Comparator<CHEGCategory> {
        override fun compare(
            d1: CHEGCategory,
            d2: CHEGCategory
        ): Int {
            // Same ordering as FavouriteFirstComparator; used only for categoryList.
            return d2.isFav.compareTo(d1.isFav)
        }
    }

    fun fetchFavouriteCategories() {
        val database: SQLiteDatabase = dbHelper.writableDatabase
        // Deletes every stored row before the request, so the table stays empty if the request
        // fails.
        database.delete("category", null, null)
        database.close()

        // The network call runs on the IO dispatcher. Results are then handed to the main thread,
        // because onCategoriesLoaded and showError assign LiveData values directly.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                val categoryResponse: Response<ArrayList<CHEGCategory>> =
                    ApiServiceFactory.create(false, CategoryApi::class.java).getFavouriteCategories(
                        "BMRCL"
                    )
                withContext(Dispatchers.Main + exceptionHandler) {
                    if (categoryResponse.isSuccessful) {
                        onCategoriesLoaded(categoryResponse)
                    } else {
                        showError("Error : " + categoryResponse.raw().message + " ")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    showError("Error ")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    showError("Error ")
                }
            }
        }
    }

    fun fetchCouponCategories() {
        // This launch names no dispatcher, so it uses the scope's default rather than
        // Dispatchers.IO.
        viewModelScope.launch {
            try {
                val response: Response<ArrayList<CHEGCategory>> =
                    ApiServiceFactory.create(false, CategoryApi::class.java).getCouponCategories("BMRCL")
                withContext(Dispatchers.Main + exceptionHandler) {
                    if (response.isSuccessful) {
                        onCategoriesLoaded(response)
                    } else {
                        // Handle error
                        showError("Error : " + response.raw().message + " ")
                    }
                }
            } catch (e: Exception) {
                // Unlike the favourites path, this catch calls showError without switching context
                // first.
                e.printStackTrace()
                // Handle network error
                showError("Error ")
            }
        }
    }

    private fun onCategoriesLoaded(response: Response<ArrayList<CHEGCategory>>) {
        // Callers only get here when the response isSuccessful, but this also requires exactly
        // 200. A 204, for example, sets errorLiveData instead.
        if (response.raw().code == HttpURLConnection.HTTP_OK) {
            categoriesLiveData.value = response.body()
            // Store categories in SQLite database
            val categories = response.body()
            // A null or empty body writes nothing. No delete happens here, so coupon results are
            // added to whatever rows are already stored.
            if (!categories.isNullOrEmpty()) {
                val database: SQLiteDatabase = dbHelper.writableDatabase
                // One ContentValues is reused. Every key is put on each pass, so no value carries
                // over from the previous category.
                val values = ContentValues()
                // A thrown exception skips setTransactionSuccessful, so endTransaction rolls back
                // every insert. insert reports a failed row by returning -1 instead, which rolls
                // nothing back.
                database.beginTransaction()
                try {
                    for (category in categories) {
                        values.put("id", category.id)
                        values.put("categoryName", category.categoryName)
                        values.put("nodeId", category.nodeId)
                        values.put("parentNodeId", category.parentNodeId)
                        values.put("categoryLevel", category.categoryLevel)
                        values.put("searchIndexId", category.searchIndexId)
                        values.put("searchIndexName", category.searchIndexName)
                        values.put(
                            "parentCategoryName", category.parentCategoryName
                        )
                        values.put("userId", category.userId)
                        values.put("categoryLogo", category.categoryLogo)
                        values.put("offer", category.offer)
                        values.put("browseNodeId", category.browseNodeId)
                        values.put("offerCount", category.offerCount)
                        values.put("isBestSeller", category.isBestSeller)
                        values.put("isFav", category.isFav)
                        values.put("rootCategoryId", category.rootCategoryId)
                        values.put("keyword", category.keyword)
                        values.put("productName", category.productName)
                        values.put("popularName", category.popularName)
                        values.put("isPopular", category.isPopular)
                        values.put("circularLogo", category.circularLogo)
                        // A missing rank is stored as 0.
                        values.put("cat_rank", category.categoryRank ?: 0)
                        database.insert("category", null, values)
                    }
                    database.setTransactionSuccessful()
                } catch (e: Exception) {
                    // A failed write is only logged: categoriesLiveData has already been set and
                    // categoryList is still refilled below.
                    Log.e("exception", ":" + e.toString())
                } finally {
                    database.endTransaction()
                }
            }
            categoryList.clear()
            // With a null body, categoryList stays empty after the clear.
            response.body()?.let { categoryList.addAll(it) }
        } else {
            // Handle error
            errorLiveData.value = true
        }
    }

    /** Logs a failed favourite update without raising the error flag. */
    fun logError(message: String) {
        Log.i("ERR", message)
    }

    /**
     * Only ever sets the flag to true; nothing here resets it to false.
     */
    private fun showError(message: String) {
        errorLiveData.value = true
        Log.i("ERR", message)
    }
}
