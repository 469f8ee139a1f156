/*
 * When the response code is HTTP 200, reloads the fragment's list by page type: "category" fetches
 * favourite categories, "deals" fetches coupon categories, and other types do nothing.
 */
package com.renvalio.compare

import java.net.HttpURLConnection
import retrofit2.Response

class ResponseRefreshLambda(val homeViewModel: CategoryListFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        p1 as Response<*>
        if (p1.raw().code == HttpURLConnection.HTTP_OK) {
            // !! throws if the fragment has no view model when this runs.
            homeViewModel.viewModel!!.apply {
                when (homeViewModel.pageType) {
                    "category" -> fetchFavouriteCategories()
                    "deals" -> fetchCouponCategories()
                    else -> {}
                }
            }
        }
    }
}
