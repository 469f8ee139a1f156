package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Feedback API
 */
public interface FeedbackApi {
    /**
     * Submits user feedback.
     * 
     * @param request The request object containing the feedback data
     * @param cont Continuation for coroutine support
     * @return Response containing the response body
     */
    @POST("InsertFeedback")
    Object insertFeedback(@Body CHEGPostRequest request, Continuation<? super Response<ResponseBody>> cont);
}
