package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;

import okhttp3.c0;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FavouriteStoreInsertApi {
    /**
     * The request is posted as the body, and the reply is typed as c0 rather than a model class.
     */
    @POST("InsertUserFavouriteStore")
    Object insertFavouriteStore(@Body CHEGPostRequest request, kotlin.coroutines.Continuation<? super retrofit2.Response<c0>> continuation);
}
