package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * User Category API
 */
public interface UserCategoryApi {
    /**
     * Submits user's favorite category.
     * 
     * @param request The request object containing the user and category information
     * @param cont Continuation for coroutine support
     * @return Response containing the response body
     */
    @POST("InsertUserFavouriteCategory")
    Object insertUserFavouriteCategory(@Body CHEGPostRequest request, Continuation<? super Response<ResponseBody>> cont);
}
