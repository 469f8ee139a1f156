package com.renvalio.compare.network.api;

import com.renvalio.compare.network.model.scratchcard.CHEGVoucher;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Rewards Voucher API
 */
public interface RewardsVoucherApi {
    /**
     * Fetches PWA rewards for the specified bank and site.
     * 
     * @param bName The name of the bank
     * @param siteId The site ID
     * @param cont Continuation for coroutine support
     * @return Response containing a list of CHEGVoucher items
     */
    @GET("GetPwaRewards")
    Object getPwaRewards(@Query("bName") String bName, @Query("siteId") Integer siteId, Continuation<? super Response<List<CHEGVoucher>>> cont);
}
