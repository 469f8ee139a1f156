package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API for CLO operations
 */
public interface CloApi {
    /**
     * Saves user interest for a specific offer
     * 
     * @param offerId The ID of the offer
     * @param cont Continuation for coroutine support
     * @return Response containing the saved user interest object
     */
    @POST("SaveUserInterest")
    Object saveUserInterest(@Query("offerId") String offerId, Continuation<? super Response<CHEGCLOsaveInterest>> cont);
    
    /**
     * Fetches all available CLO coupons for the specified bank
     * and based on pagination parameters.
     * 
     * @param bankName The name of the bank
     * @param languageId The language ID
     * @param pageNumber The page number
     * @param pageSize The number of records to return per page
     * @param cont Continuation for coroutine support
     * @return Response containing a list of CLO local offers
     */
    @GET("GetAllCLOCoupons")
    Object getAllCloCoupons(
            @Query("bankName") String bankName,
            @Query("languageId") Object languageId,
            @Query("pageNo") Object pageNumber,
            @Query("noOfRecords") int pageSize,
            Continuation<? super Response<List<CHEGLocalOffers>>> cont);
}
