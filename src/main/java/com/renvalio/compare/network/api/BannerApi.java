/*
 * Fetches dashboard banners for a bank and language through a Retrofit suspend call.
 */
package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.banner.CHEGBanner;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApi {
    /**
     * Both query values are strings, and Retrofit drops any null one from the URL.
     */
    @GET("GetDashboardBannerInfo")
    Object getDashboardBanners(
            @Query("bankName") String bankName,
            @Query("languageId") String languageId,
            Continuation<? super Response<List<CHEGBanner>>> cont);
}
