/*
 * POSTs a CHEGPostRequest as the body to CheckSessionIDIsValid through a Kotlin Continuation and
 * decodes the reply as a list of CHEGUser.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.home.CHEGUser;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SessionApi {
    @POST("CheckSessionIDIsValid")
    Object createSession(@Body CHEGPostRequest request, kotlin.coroutines.Continuation<? super retrofit2.Response<List<CHEGUser>>> continuation);
}
