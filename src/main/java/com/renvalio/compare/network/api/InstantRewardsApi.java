package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGInstantRewardResponse;
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGJavascriptInstantRewards;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Instant Rewards API
 */
public interface InstantRewardsApi {
    /**
     * Retrieves instant rewards data.
     * 
     * @param body The request body containing parameters for instant rewards
     * @param cont Continuation for coroutine support
     * @return Response containing the instant rewards data
     */
    @POST("InstantRewards")
    Object instantRewards(@Body CHEGPostRequest body, Continuation<? super Response<CHEGInstantRewardResponse>> cont);

    /**
     * Gets store success paths information.
     * 
     * @param siteId The site ID
     * @param cont Continuation for coroutine support
     * @return Response containing the JavaScript instant rewards information
     */
    @GET("GetStoreSuccessPathsInfo")
    Object getStoreSuccessPathsInfo(@Query("siteId") String siteId, Continuation<? super Response<CHEGJavascriptInstantRewards>> cont);

    /**
     * Posts tracking data and expects a Boolean body. A non-2xx reply does not throw, so callers
     * must check isSuccessful before reading the body. The body may also be null.
     */
    @POST("InstantTracking")
    Object instantTracking(@Body CHEGPostRequest body, Continuation<? super Response<Boolean>> cont);
}
