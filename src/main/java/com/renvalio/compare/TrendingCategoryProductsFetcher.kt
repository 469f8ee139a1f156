/*
 * Loads the products of one custom category and publishes them to the trending sort view model on
 * the main dispatcher. A 200 response sets liveProducts and refills relevanceList and sortableList
 * with the same items, so both lists start in server order. A non-200 success code or a thrown
 * exception resets liveProducts through LiveDataHelper. A failed HTTP status is only logged.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.api.CustomCategoryProductApi
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrendingCategoryProductsFetcher(
    private val viewModel: TrendingSortViewModel,
    private val categoryId: Int?
) {
    suspend fun fetch() {
        try {
            // A null categoryId is passed through unchanged, along with a fixed second argument.
            val categoryResponse = ApiServiceFactory.create(false, CustomCategoryProductApi::class.java).getCustomCategoryProducts(
                categoryId,
                "BMRCL"
            )
            withContext(Dispatchers.Main) {
                if (categoryResponse.isSuccessful) {
                    // Any other successful code, such as 204, resets liveProducts instead of
                    // publishing the body.
                    when (categoryResponse.code()) {
                        200 -> {
                            (viewModel.liveProducts as MutableLiveData<List<CHEGTrendingCategoryProducts>>).value = categoryResponse.body()
                            // Clearing the lists first stops items from piling up across repeated
                            // fetches.
                            viewModel.relevanceList.clear()
                            viewModel.sortableList.clear()
                            categoryResponse.body()?.let { viewModel.relevanceList.addAll(it) }
                            categoryResponse.body()?.let { viewModel.sortableList.addAll(it) }
                        }

                        else -> {
                            LiveDataHelper.reset(viewModel.liveProducts)
                        }
                    }
                } else {
                    // A failed HTTP status leaves liveProducts and both lists as they were.
                    Log.i("ERR", "Error : " + categoryResponse.message() + " ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                Log.i("ERR", "Error")
                LiveDataHelper.reset(viewModel.liveProducts)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.i("ERR", "Error")
                LiveDataHelper.reset(viewModel.liveProducts)
            }
        }
    }
}
