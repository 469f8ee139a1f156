/*
 * Declares the gift card endpoints: listing, searching and describing cards, checking a coupon
 * code, and the order, payment and email calls. Every method is a Retrofit suspend call whose last
 * parameter is the coroutine Continuation. Each result arrives wrapped in a Response, so the
 * caller must check the HTTP status itself. Several POST calls share CHEGPostRequest as their
 * body, so the type does not enforce which fields each one needs.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardDescription;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardGetResponse;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse;
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse;
import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards;
import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.network.model.home.CHEGTermsAndConditions;
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GiftCardApi {

    @GET("GetGiftCardOrderedDetails")
    Object getGiftCardOrderedDetails(@Query("bName") String bName, Continuation<? super Response<ArrayList<CHEGGiftCardHistory>>> cont);

    /**
     * Looks up steps for a store by siteId, reusing the terms-and-conditions model for each step.
     */
    @GET("GetGCStepsByStoreID")
    Object getGcStepsByStoreId(@Query("siteId") String siteId, Continuation<? super Response<List<CHEGTermsAndConditions>>> cont);

    @POST("SendGiftCardEmail")
    Object sendGiftCardEmail(@Body CHEGPostRequest body, Continuation<? super Response<CHEGUserInfoResponse>> cont);

    /**
     * productId is a primitive int, so it is always sent and cannot be omitted.
     */
    @GET("GetGiftCardDescription")
    Object getGiftCardDescription(@Query("productId") int productId, Continuation<? super Response<List<CHEGGiftCardDescription>>> cont);

    @GET("GetAllGiftCardCoupons")
    Object getAllGiftCardCoupons(@Query("bName") String bName, Continuation<? super Response<List<GiftCard>>> cont);

    /**
     * pageNumber selects the page, and unlike bName it is always present in the URL.
     */
    @GET("GetAllTopGiftCards")
    Object getAllTopGiftCards(@Query("bName") String bName, @Query("pageNumber") int pageNumber, Continuation<? super Response<List<CHEGTopGiftCards>>> cont);

    @GET("SearchGiftCards")
    Object searchGiftCards(@Query("productName") String productName, Continuation<? super Response<List<CHEGTopGiftCards>>> cont);

    @POST("UpdateEmailIdforGCFailure")
    Object updateEmailIdForGcFailure(@Body CHEGPostRequest body, Continuation<? super Response<CHEGUserInfoResponse>> cont);

    /**
     * Looks up an order by its numeric id; getGiftCardOrderByPayOrderId below returns the same
     * type from a payment order id instead.
     */
    @GET("GetGiftCardOrderByIDV2")
    Object getGiftCardOrderById(@Query("Id") int orderId, Continuation<? super Response<CHEGGiftCardGetResponse>> cont);

    /**
     * All three query values are strings, and any null one is left out of the URL.
     */
    @GET("ValidateUserCouponCode")
    Object validateUserCouponCode(@Query("couponCode") String couponCode, @Query("siteId") String siteId, @Query("couponType") String couponType, Continuation<? super Response<CHEGVoucher>> cont);

    @GET("GetGiftCardOrderByPayOrderID")
    Object getGiftCardOrderByPayOrderId(@Query("paymentOrderId") String paymentOrderId, Continuation<? super Response<CHEGGiftCardGetResponse>> cont);

    /**
     * Returns the same order type as the two lookup calls.
     */
    @POST("SubmitOrderRequestV2")
    Object submitOrderRequest(@Body CHEGPostRequest body, Continuation<? super Response<CHEGGiftCardGetResponse>> cont);

    @POST("GetRazorpayPaymentDetails")
    Object getRazorpayPaymentDetails(@Body CHEGPostRequest body, Continuation<? super Response<CHEGGiftCardSubmitResponse>> cont);

    @POST("GetRazorpayOrderIDV2")
    Object getRazorpayOrderId(@Body CHEGPostRequest body, Continuation<? super Response<CHEGOrderResponse>> cont);

    @GET("GetGiftCardInfoByProductID")
    Object getGiftCardInfoByProductId(@Query("bName") String bName, @Query("productId") int productId, Continuation<? super Response<List<GiftCard>>> cont);
}
