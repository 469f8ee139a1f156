/*
 * Fetches health banners for a bank, narrowed by a health type.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.health.CHEGHealth;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthApi {

    /**
     * The parameter is sent as HealthType with a capital H, because query names go out exactly as
     * written.
     */
    @GET("GetHealthBannerInfo")
    Object getHealthBannerInfo(
            @Query("bankName") String bankName,
            @Query("HealthType") String healthType,
            Continuation<? super Response<List<CHEGHealth>>> cont
    );
}
