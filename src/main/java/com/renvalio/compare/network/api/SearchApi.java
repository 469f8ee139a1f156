package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.network.model.search.CHEGResult;
import com.renvalio.compare.network.model.search.CHEGSite;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Search API
 */
public interface SearchApi {
    /**
     * Fetches sites for a specific category ID.
     * 
     * @param id The category ID
     * @param cont Continuation for coroutine support
     * @return Response containing a list of sites
     */
    @GET("GetSitesForCategory")
    Object getSitesForCategory(@Query("id") int id, Continuation<? super Response<List<CHEGSite>>> cont);

    /**
     * Fetches search results from a specific site.
     * 
     * @param siteLink The site name to search on
     * @param productName The product name to search for
     * @param originalKeyword The original search keyword
     * @param bankName The name of the bank
     * @param type The group name
     * @param cont Continuation for coroutine support
     * @return Response containing a list of search results
     */
    @GET("GetResult")
    Object getResult(
            @Query("siteName") String siteLink,
            @Query("productName") String productName,
            @Query("originalKeyword") String originalKeyword,
            @Query("bankName") String bankName,
            @Query("groupName") String type,
            Continuation<? super Response<List<CHEGResult>>> cont);

    /**
     * Fetches searched products based on the product name and bank.
     * 
     * @param productName The product name to search for
     * @param bankName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of searched products
     */
    @GET("GetSearchedProduct")
    Object getSearchedProduct(@Query("productName") String productName, @Query("bankName") String bankName, Continuation<? super Response<List<CHEGResult>>> cont);
    
    /**
     * Fetches offers that match the user's search query.
     * 
     * @param bName The name of the bank
     * @param popularId The popular search term ID
     * @param cont Continuation for coroutine support
     * @return Response containing a list of offers
     */
    @GET("GetOffersOnSearch")
    Object getOffersOnSearch(@Query("bName") String bName, @Query("popularId") int popularId, Continuation<? super Response<List<CHEGOffer>>> cont);
    
    /**
     * Fetches gift cards that match the user's search query.
     * 
     * @param bName The name of the bank
     * @param popularId The popular search term ID
     * @param cont Continuation for coroutine support
     * @return Response containing a list of gift cards
     */
    @GET("GetGiftCardsOnSearch")
    Object getGiftCardsOnSearch(@Query("bName") String bName, @Query("popularId") int popularId, Continuation<? super Response<List<GiftCard>>> cont);
    
    /**
     * Fetches sites for a specific group name.
     * 
     * @param category The group name
     * @param cont Continuation for coroutine support
     * @return Response containing a list of sites
     */
    @GET("GetSitesForGroupName")
    Object getSitesForGroupName(@Query("groupName") String category, Continuation<? super Response<List<CHEGSite>>> cont);
}
