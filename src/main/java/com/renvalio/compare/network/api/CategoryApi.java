package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.home.CHEGCategory;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Category API
 * Handles all category-related API operations
 */
public interface CategoryApi {
    /**
     * Fetches favorite categories based on the bank name.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of favorite categories
     */
    @GET("GetFavouriteCategory")
    Object getFavouriteCategories(@Query("bName") String bName, Continuation<? super Response<ArrayList<CHEGCategory>>> cont);

    /**
     * Fetches coupon categories based on the bank name.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of coupon categories
     */
    @GET("GetCouponCategory")
    Object getCouponCategories(@Query("bName") String bName, Continuation<? super Response<ArrayList<CHEGCategory>>> cont);
}
