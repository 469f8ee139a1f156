/*
 * Posts one analytics event as JSON and yields the server's Boolean reply.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Analytics Api
 */
public interface AnalyticsApi {
    /**
     * A non-2xx status arrives as an unsuccessful Response, not an exception.
     */
    @POST("Impression/InsertImpressionDetails")
    Object insertImpressionDetails(@Body CHEGAnalyticsEvent body, Continuation<? super Response<Boolean>> cont);
}
