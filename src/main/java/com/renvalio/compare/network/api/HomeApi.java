package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGCategory;
import com.renvalio.compare.network.model.home.CHEGDeal;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.renvalio.compare.network.model.home.CHEGHomeOrder;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.renvalio.compare.network.model.home.CHEGPopularSearch;
import com.renvalio.compare.network.model.home.CHEGRewardPWA;
import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Home API
 */
public interface HomeApi {
    /**
     * Fetches top gift cards for the specified bank.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of gift cards
     */
    @GET("GetTopGiftCards")
    Object getTopGiftCards(@Query("bName") String bName, Continuation<? super Response<List<GiftCard>>> cont);

    /**
     * Fetches custom category trends.
     * 
     * @param cont Continuation for coroutine support
     * @return Response containing a list of trending categories
     */
    @GET("GetCustomCategory")
    Object getCustomCategory(Continuation<? super Response<List<CHEGTrendingCategories>>> cont);

    /**
     * Fetches top categories for the specified bank.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of top categories
     */
    @GET("GetTopCategorys")
    Object getTopCategories(@Query("bName") String bName, Continuation<? super Response<List<CHEGCategory>>> cont);

    /**
     * Fetches CLO coupons for the specified bank and ID
     * 
     * @param bankName Name of the bank
     * @param id The ID for the CLO coupons
     * @param cont Continuation for coroutine support
     * @return Response containing a list of local offers
     */
    @GET("GetCLOCoupons")
    Object getCloCoupons(@Query("bankName") String bankName, @Query("Id") int id, Continuation<? super Response<List<CHEGLocalOffers>>> cont);

    /**
     * Updates the session details for the user.
     * 
     * @param body The request body containing session details
     * @param cont Continuation for coroutine support
     * @return Response containing the response body
     */
    @POST("UpdateSessionDeatilsForMobV2")
    Object updateSessionDetails(@Body CHEGPostRequest body, Continuation<? super Response<ResponseBody>> cont);

    /**
     * Fetches reward description by bank and reward ID.
     * 
     * @param bankName The name of the bank
     * @param virtualId The source ID
     * @param rewardId The reward ID
     * @param appName The source
     * @param cont Continuation for coroutine support
     * @return Response containing a list of store offers
     */
    @GET("GetRewardDescription")
    Object getRewardDescription(
            @Query("bankName") String bankName,
            @Query("sourceId") String virtualId,
            @Query("rewardId") String rewardId,
            @Query("source") String appName,
            Continuation<? super Response<List<CHEGStoreOffers>>> cont
    );

    /**
     * Fetches CLO coupons for the specified bank
     * V2 version with language support
     * 
     * @param bankName Name of the bank
     * @param code The language code for the offers
     * @param cont Continuation for coroutine support
     * @return Response containing a list of local offers
     */
    @GET("GetCLOCouponsV2")
    Object getCloCouponsV2(@Query("bankName") String bankName, @Query("languageId") String code, Continuation<? super Response<List<CHEGLocalOffers>>> cont);

    /**
     * Fetches popular keyword tags
     * 
     * @param cont Continuation for coroutine support
     * @return Response containing a list of popular search terms
     */
    @GET("GetPopularKeywordTags")
    Object getPopularKeywordTags(Continuation<? super Response<List<CHEGPopularSearch>>> cont);

    /**
     * Fetches the home ordering configuration for the specified bank.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing the home order configuration
     */
    @GET("GetBankSections")
    Object getBankSections(@Query("bankName") String bName, Continuation<? super Response<CHEGHomeOrder>> cont);

    /**
     * Fetches easy navigation items for the specified bank and group.
     * 
     * @param bName The name of the bank
     * @param eorderId The group of the action tabs
     * @param cont Continuation for coroutine support
     * @return Response containing a list of easy navigation items
     */
    @GET("GetActionTabs")
    Object getActionTabs(@Query("bankName") String bName, @Query("group") String eorderId, Continuation<? super Response<List<CHEGEasyNav>>> cont);

    /**
     * Fetches reward PWA URL
     * 
     * @param cont Continuation for coroutine support
     * @return Response containing the reward PWA URL
     */
    @GET("GetRewardPwaUrl")
    Object getRewardPwaUrl(Continuation<? super Response<CHEGRewardPWA>> cont);

    /**
     * Fetches top best deals for the specified bank.
     * 
     * @param bName The name of the bank
     * @param dType The deal type
     * @param cont Continuation for coroutine support
     * @return Response containing a list of best deals
     */
    @GET("GetTopBestDeals")
    Object getTopBestDeals(@Query("bName") String bName, @Query("dType") String dType, Continuation<? super Response<List<CHEGDeal>>> cont);
}
