package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.home.CHEGOffer;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Offers API
 */
public interface OffersApi {
    /**
     * Fetches all available offers for the specified bank.
     * 
     * @param bName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing list of offers
     */
    @GET("GetAllOffers")
    Object getAllOffers(@Query("bName") String bName, Continuation<? super Response<List<CHEGOffer>>> cont);
}
