/*
 * Fetches top banners, top stores and a scratch card, each returned as an untyped Gson JsonElement
 * that the caller must parse itself. The two GET calls share the same four query parameters and
 * differ only in their paths.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.scratchcard.CHEGScratchCardRequest;
import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Scratch Card Api
 */
public interface ScratchCardApi {
    /**
     * LanguageCode and position are passed through as strings, and null ones are omitted.
     */
    @GET("TopBannersplain")
    Object getTopBanners(
            @Query("bankName") String bankName,
            @Query("LanguageCode") String languageCode,
            @Query("virtualId") String virtualId,
            @Query("position") String position,
            Continuation<? super Response<JsonElement>> cont
    );

    @GET("TopStoresPlain")
    Object getTopStores(
            @Query("bankName") String bankName,
            @Query("LanguageCode") String languageCode,
            @Query("virtualId") String virtualId,
            @Query("position") String position,
            Continuation<? super Response<JsonElement>> cont
    );

    /**
     * Unlike the other two calls, this sends a typed request object as the JSON body.
     */
    @POST("GetScratchCard")
    Object getScratchCard(@Body CHEGScratchCardRequest body, Continuation<? super Response<JsonElement>> cont);
}
