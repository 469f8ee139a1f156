/*
 * Looks up the offers tied to one coupon for a bank.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.home.CHEGOffer;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OfferByCouponApi {
    /**
     * couponId is a boxed Integer, so a null value drops it from the URL.
     */
    @GET("GetOfferByCouponId")
    Object getOfferByCouponId(@Query("bName") String bName, @Query("couponId") Integer couponId, Continuation<? super Response<List<CHEGOffer>>> cont);
}
