package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.profile.CHEGProfile;
import com.renvalio.compare.network.model.profile.CHEGUserProfileResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Profile endpoints. Each takes a Continuation as its last parameter, and Retrofit uses that
 * position to treat the method as suspending. Results are wrapped in Response, so callers must
 * check isSuccessful and handle a null body.
 */
public interface ProfileApi {
    /**
     * Fetches the user profile information.
     *
     * @param cont Continuation for coroutine support
     * @return Response containing user profile information list
     */
    @GET("GetProfileInfo")
    Object getProfileInfo(Continuation<? super Response<List<CHEGUserProfileResponse>>> cont);
    
    /**
     * Fetches the user profile policy details for a specific bank.
     *
     * @param bankName The name of the bank
     * @param cont Continuation for coroutine support
     * @return Response containing a list of user profile policies
     */
    @GET("GetPolicyDataByBank")
    Object getPolicyDataByBank(@Query("bName") String bankName, Continuation<? super Response<List<CHEGProfile>>> cont);
    
    /**
     * Changes the user's name.
     *
     * @param body The request body containing the changed name
     * @param cont Continuation for coroutine support
     * @return Response containing a boolean indicating success
     */
    @POST("ChangeName")
    Object changeName(@Body CHEGPostRequest body, Continuation<? super Response<Boolean>> cont);
}
