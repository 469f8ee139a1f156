package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FavouriteStoreInsertApi {
    /**
     * The request is posted as the body, and the reply is typed as ResponseBody rather than a model class.
     */
    @POST("InsertUserFavouriteStore")
    Object insertFavouriteStore(@Body CHEGPostRequest request, kotlin.coroutines.Continuation<? super retrofit2.Response<ResponseBody>> continuation);
}
