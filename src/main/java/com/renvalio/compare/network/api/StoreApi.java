/*
 * Retrofit interface for store data with five GET calls, each suspended through a Kotlin
 * Continuation. They return top stores, paged or searched categorised stores, favourite stores and
 * gift cards.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.renvalio.compare.network.model.store.CHEGCaterogisedStore;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreApi {
    @GET("GetTopStores")
    Object getTopStores(
            @Query("bName") String bName,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGStore>>> continuation
    );

    @GET("GetAllStoresOnCategory")
    Object getAllStoresOnCategory(
            @Query("pageNumber") Integer pageNumber,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGCaterogisedStore>>> continuation
    );

    /**
     * FavouriteStoreFilterApi declares the same GetFavouriteStore path without UserId and decodes
     * it as CHEGStoreFilter. This declaration adds UserId and decodes the reply as CHEGStore, so a
     * change to that endpoint's reply affects both interfaces.
     */
    @GET("GetFavouriteStore")
    Object getFavouriteStores(
            @Query("UserId") String userId,
            @Query("bName") String bName,
            @Query("sortBy") String sortBy,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGStore>>> continuation
    );

    @GET("SearchStoresOnCategory")
    Object searchStoresOnCategory(
            @Query("sitename") String site,
            kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGCaterogisedStore>>> continuation
    );

    /**
     * Here the id is an Integer, while the store and site ids in the other calls of these
     * interfaces are Strings.
     */
    @GET("GetGiftCardsOnID")
    Object getGiftCardsOnId(@Query("id") Integer id, @Query("bName") String bName,
                            @Query("type") String type,
                            kotlin.coroutines.Continuation<? super retrofit2.Response<List<GiftCard>>> continuation);

}
