/*
 * Retrofit interface of four suspend-style GET calls for offers. Each takes query parameters plus
 * a Kotlin Continuation and resolves to a retrofit2.Response wrapping the decoded body. Two calls
 * search or page through categorised offers, and two fetch the offers for one category or one
 * store.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.network.model.offers.CHEGCategoriedOffer;
import com.renvalio.compare.network.model.offers.CHEGSiteOffers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfferApi {
    @GET("SearchOffersOnCategory")
    Object searchOffersOnCategory(
            @Query("offerName") String offerName,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGCategoriedOffer>>> continuation
    );

    @GET("GetOfferByCategoryId")
    Object getOffersByCategoryId(
            @Query("bName") String bName,
            @Query("catId") Integer catId,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGOffer>>> continuation
    );

    /**
     * Unlike the list calls, this store lookup decodes a single CHEGSiteOffers object, and storeId
     * is sent as a String.
     */
    @GET("GetOfferByStoreId")
    Object getOffersByStoreId(
            @Query("bName") String bName,
            @Query("storeId") String storeId,
            kotlin.coroutines.Continuation<? super retrofit2.Response<CHEGSiteOffers>> continuation
    );

    @GET("GetAllOffersOnCategory")
    Object getAllOffersOnCategory(
            @Query("pageNumber") Integer pageNumber,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGCategoriedOffer>>> continuation
    );
}
