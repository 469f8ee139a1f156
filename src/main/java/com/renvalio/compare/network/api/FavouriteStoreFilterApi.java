/*
 * Declares a Retrofit coroutine endpoint that GETs GetFavouriteStore with bName and sortBy query
 * parameters and returns the body as an ArrayList of CHEGStoreFilter.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.offers.CHEGStoreFilter;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FavouriteStoreFilterApi {
    @GET("GetFavouriteStore")
    Object getFavouriteStoreFilters(
            @Query("bName") String bName,
            @Query("sortBy") String sortBy,
            kotlin.coroutines.Continuation<? super retrofit2.Response<ArrayList<CHEGStoreFilter>>> continuation
    );
}
