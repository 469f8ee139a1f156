package com.bumptech.glide.manager

import com.renvalio.compare.network.api.FavouriteStoreFilterApi
import com.renvalio.compare.network.api.StoreApi
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.offers.CHEGStoreFilter
import retrofit2.Response

/**
 * The module's store repository. kind tells what the holder uses it for: 1 products, 2 store
 * filters, 3 stores.
 */
class StoreRepository(val kind: Int) {
    /** The user's stores, favourites first (GetFavouriteStore), sorted as sortBy names. */
    suspend fun getFavouriteStores(userId: String?, sortBy: String?): Response<List<CHEGStore>> {
        return androidx.activity.ApiServiceFactory.create(false, StoreApi::class.java)
            .getFavouriteStores(userId, "BMRCL", sortBy)
    }

    /**
     * The stores offered as filters of an offer list (GetFavouriteStore). The request names no
     * user; the server knows the user by the token.
     */
    suspend fun getFavouriteStoreFilters(userId: String?, sortBy: String?): Response<ArrayList<CHEGStoreFilter>> {
        return androidx.activity.ApiServiceFactory.create(false, FavouriteStoreFilterApi::class.java)
            .getFavouriteStoreFilters("BMRCL", sortBy)
    }
}
