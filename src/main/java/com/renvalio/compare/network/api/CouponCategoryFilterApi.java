/*
 * Fetches coupon category filters sorted as the caller asks.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.store.CHEGCategoryFilter;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CouponCategoryFilterApi {
    /**
     * CategoryApi calls this same path with bName instead; here only sortBy is sent.
     */
    @GET("GetCouponCategory")
    Object getCouponCategoryFilters(@Query("sortBy") String sortBy, Continuation<? super Response<ArrayList<CHEGCategoryFilter>>> cont);
}
