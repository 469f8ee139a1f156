package com.bumptech.glide.load.data.mediastore

import androidx.fragment.app.FragmentTransaction
import com.renvalio.compare.network.api.AnalyticsApi
import com.renvalio.compare.network.api.CloApi
import com.renvalio.compare.network.api.HomeApi
import com.renvalio.compare.network.api.NotificationsApi
import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The module's analytics, local-offers and notifications repository, and its back-stack helper.
 */
class OffersAndAnalyticsRepository {
    /** Uploads queued analytics events (Impression/InsertImpressionDetails). */
    suspend fun insertImpressionDetails(event: CHEGAnalyticsEvent): Response<Boolean> {
        return androidx.activity.ApiServiceFactory.create(false, AnalyticsApi::class.java).insertImpressionDetails(event)
    }

    /** The first page of all local (card-linked) offers (GetAllCLOCoupons). */
    suspend fun getAllLocalOffers(): Response<List<CHEGLocalOffers>> {
        return androidx.activity.ApiServiceFactory.create(false, CloApi::class.java)
            .getAllCloCoupons("BMRCL", "EN", 1, PAGE_SIZE)
    }

    /** The local offers of one offer or story id (GetCLOCoupons). */
    suspend fun getLocalOffers(id: Int): Response<List<CHEGLocalOffers>> {
        return androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java).getCloCoupons("BMRCL", id)
    }

    /** Marks a notification as shown (UpdateNotificationStatus). */
    suspend fun updateNotificationStatus(id: Int?): Response<ResponseBody> {
        return androidx.activity.ApiServiceFactory.create(false, NotificationsApi::class.java).updateNotificationStatus(id)
    }

    companion object {
        private const val PAGE_SIZE = 100

        /** Adds the transaction to the back stack under the fragment class's simple name. */
        @JvmStatic
        fun addToBackStack(fragmentClass: Class<*>, transaction: FragmentTransaction) {
            transaction.addToBackStack(fragmentClass.simpleName)
        }
    }
}
