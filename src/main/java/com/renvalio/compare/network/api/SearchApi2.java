/*
 * Retrofit interface for search with four GET calls. Each is suspended through a Kotlin
 * Continuation and returns a retrofit2.Response around a decoded list. They cover product
 * suggestions, popular keyword tags, category browse nodes and offer terms for one site.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.home.CHEGCategory;
import com.renvalio.compare.network.model.search.CHEGOfferTc;
import com.renvalio.compare.network.model.search.CHEGPopularSearchSuggestion;
import com.renvalio.compare.network.model.search.CHEGSearchSuggestion;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi2 {
    /**
     * The Java parameter productName is sent under the lowercase query key productname, so
     * changing the annotation string changes the request itself.
     */
    @GET("GetSearchResult")
    Object searchProducts(
            @Query("productname") String productName,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGSearchSuggestion>>> continuation
    );

    @GET("GetPopularKeywordTags")
    Object fetchPopularKeywords(
            @Query("keyword") String keyword,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGPopularSearchSuggestion>>> continuation
    );

    @GET("GetBrowseNodesDetailsOnSearch")
    Object fetchBrowseNodes(
            @Query("categoryName") String categoryName,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGCategory>>> continuation
    );

    /**
     * Query parameters are appended in declaration order, siteId first and then bName.
     */
    @GET("GetDetailsOnSiteID")
    Object fetchOffersBySiteId(@Query("siteId") String siteId, @Query("bName") String bName,
                               kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGOfferTc>>> continuation
    );
}
