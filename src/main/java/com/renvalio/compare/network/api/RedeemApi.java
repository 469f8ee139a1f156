package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.redeem.CHEGCoupon;
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory;
import com.renvalio.compare.network.model.redeem.CHEGReward;
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip;
import com.renvalio.compare.network.model.redeem.ChegScratchCardResponse;
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Redeem API
 */
public interface RedeemApi {
    /**
     * Fetches scratch card details.
     * 
     * @param cont Continuation for coroutine support
     * @return Response containing a list of scratch cards
     */
    @GET("GetScratchCardDetails")
    Object getScratchCardDetails(Continuation<? super Response<List<CHEGScratchCard>>> cont);
    
    /**
     * Fetches gift cards on a specific store ID.
     * 
     * @param siteId The ID of the store to query
     * @param cont Continuation for coroutine support
     * @return Response containing a list of gift cards
     */
    @GET("GetGiftCardOnStoreId")
    Object getGiftCardOnStoreId(@Query("siteId") String siteId, Continuation<? super Response<List<GiftCard>>> cont);
    
    /**
     * Fetches user reward points / redeem options.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of rewards
     */
    @GET("GetUserRedeemPoints")
    Object getUserRedeemPoints(@Query("bName") String bName, Continuation<? super Response<List<CHEGReward>>> cont);
    
    // Scratch Card related endpoints
    
    /**
     * Updates a scratch card.
     * 
     * @param id The scratch card ID
     * @param cont Continuation for coroutine support
     * @return Response containing the scratch card response
     */
    @POST("UpdateScratchCard")
    Object updateScratchCard(@Query("id") String id, Continuation<? super Response<ChegScratchCardResponse>> cont);
    
    /**
     * Fetches scratch card details by ID.
     * 
     * @param id The scratch card ID to query
     * @param cont Continuation for coroutine support
     * @return Response containing the scratch card details
     */
    @GET("GetScratchCardDetails")
    Object getScratchCardDetailsById(@Query("id") String id, Continuation<? super Response<List<CHEGScratchCard>>> cont);

    /**
     * Fetches user payment history.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of payment history
     */
    @GET("GetUserPaymentDetails")
    Object getUserPaymentDetails(@Query("bName") String bName, Continuation<? super Response<List<CHEGPaymentHistory>>> cont);

    /**
     * Fetches PWA coupon description by coupon ID.
     * 
     * @param couponId The ID of the coupon
     * @param cont Continuation for coroutine support
     * @return Response containing the coupon details
     */
    @GET("GetPwaCouponDescription")
    Object getPwaCouponDescription(@Query("couponId") String couponId, Continuation<? super Response<List<CHEGCoupon>>> cont);
    
    /**
     * Fetches user shopping trips.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of shopping trips
     */
    @GET("GetUserShoppingTrips")
    Object getUserShoppingTrips(@Query("bName") String bName, Continuation<? super Response<List<CHEGShoppingTrip>>> cont);
    
    /**
     * Inserts a withdrawal request.
     * 
     * @param body The request body containing withdrawal details
     * @param cont Continuation for coroutine support
     * @return Response containing a boolean indicating success
     */
    @POST("InsertWithdrawalRequest")
    Object insertWithdrawalRequest(@Body CHEGPostRequest body, Continuation<? super Response<Boolean>> cont);
}
