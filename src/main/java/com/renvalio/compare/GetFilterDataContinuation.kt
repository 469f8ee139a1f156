/*
 * Fetches coupon category filters and publishes them to CategoryFilterViewModel. The request runs
 * in the caller's context, and the result is handled on Dispatchers.Main under the view model's
 * coroutineHandler. On success every filter's isChecked is cleared, the list goes into
 * categoryFilters and all items are appended to selectedCategories. Every failure path sets
 * isLoading to true.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.CouponCategoryFilterApi
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFilterDataContinuation(val viewModel: CategoryFilterViewModel) {
    suspend fun getFilterData() {
        try {
            val response = ApiServiceFactory.create(false, CouponCategoryFilterApi::class.java)
                .getCouponCategoryFilters(" ")
            withContext(Dispatchers.Main + viewModel.coroutineHandler) {
                if (response.isSuccessful) {
                    // isSuccessful accepts any 2xx, so a code such as 204 reaches the else branch.
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        response.body()?.let { filters ->
                            filters.forEach {
                                it.isChecked = false
                            }
                            viewModel.categoryFilters.value = filters
                            // addAll appends, so entries from an earlier load are not removed
                            // here.
                            viewModel.selectedCategories.addAll(filters)
                        }
                    } else {
                        viewModel.isLoading.value = true
                    }
                } else {
                    val errorData = "Error : " + response.raw().message + " "
                    viewModel.isLoading.value = true
                    Log.i("ERR", errorData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.isLoading.value = true
            Log.i("ERR", "Error")
        }
    }

}
