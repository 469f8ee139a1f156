package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Product Info API
 */
public interface ProductInfoApi {
    /**
     * Inserts product information.
     * 
     * @param request The request object containing product information
     * @param cont Continuation for coroutine support
     * @return Response containing an integer result
     */
    @POST("InsertProductInfo")
    Object insertProductInfo(@Body CHEGPostRequest request, Continuation<? super Response<Integer>> cont);
}
