/*
 * Loads the products of one custom category for a bank through a Retrofit suspend call.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CustomCategoryProductApi {

    /**
     * categoryId is a boxed Integer, so passing null leaves the Id parameter out of the URL
     * entirely.
     */
    @GET("GetCustomCategoryProduct")
    Object getCustomCategoryProducts(
            @Query("Id") Integer categoryId,
            @Query("bankName") String bankName,
            Continuation<? super Response<List<CHEGTrendingCategoryProducts>>> cont
    );
}
