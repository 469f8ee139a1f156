package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.SearchApi
import com.renvalio.compare.network.api.SearchApi2
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.network.model.search.CHEGSite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The price comparison's data source (CompareViewModel.repository): the search server's sites,
 * results, offers and gift cards, the favourite stores, and the local database of the user.
 */
class SearchRepository(private val viewModel: CompareViewModel) {

    private val db = RenvalioDbHelper(RenvalioApplication.applicationContext())

    /** Product suggestions of the last getProductsByName. */
    var products: List<CHEGProduct>? = null

    val readableDatabase get() = db.readableDatabase

    fun getCheggUserId(): String = db.getCheggUserId()

    /** The user's favourite stores (GetFavouriteStore); null when the request fails. */
    suspend fun getSiteList(): MutableList<CHEGStore>? {
        val response = com.bumptech.glide.manager.StoreRepository(3).getFavouriteStores(db.getCheggUserId(), "Popularity")
        return if (response.isSuccessful) response.body()?.toMutableList() else null
    }

    /** Product suggestions for a name (GetSearchResult), one per name, into [products]. */
    suspend fun getProductsByName(name: String?) {
        val response = ApiServiceFactory.create(false, SearchApi2::class.java).searchProducts(name)
        products = response.body().orEmpty().map { CHEGProduct(productName = it.productName) }
            .distinctBy { it.productName }
    }

    /**
     * One site's results (GetResult). The product's own site is asked with the group the product
     * came from (best seller, search group or popular category group); other sites with none.
     */
    suspend fun getResultForSite(
        type: String?, site: CHEGSite, id: String, categoryId: String, groupNo: Int,
        parentId: Int, popularId: String, product: CHEGProduct?
    ): List<CHEGResult> {
        val group = if (site.siteName != product?.siteName) "" else when (type) {
            "bestSeller", "searchGroup" -> type
            "popularCategory" -> product?.groupName ?: ""
            else -> ""
        }
        val response = ApiServiceFactory.create(false, SearchApi::class.java)
            .getResult(site.siteName, product?.productName, product?.keyword, "BMRCL", group)
        return response.body().orEmpty()
    }

    /** The sites of an Amazon product group (GetSitesForGroupName), searched like the others. */
    suspend fun getGroupedSites(productGroup: String) {
        val sites = ApiServiceFactory.create(false, SearchApi::class.java).getSitesForGroupName(productGroup).body()
        if (!sites.isNullOrEmpty()) {
            withContext(Dispatchers.Main) { viewModel.loadSites(sites, false) }
        }
    }

    /** Gift cards related to a popular product id (GetGiftCardsOnSearch). */
    suspend fun getProductsByIdfromDB(popularId: Double): GiftCardResult {
        val response = ApiServiceFactory.create(false, SearchApi::class.java)
            .getGiftCardsOnSearch("BMRCL", popularId.toInt())
        return GiftCardResult(response.body())
    }

    /** Offers related to a popular product id (GetOffersOnSearch). */
    suspend fun getOffers(popularId: String): MutableList<CHEGOffer> {
        val response = ApiServiceFactory.create(false, SearchApi::class.java)
            .getOffersOnSearch("BMRCL", popularId.toIntOrNull() ?: 0)
        return response.body().orEmpty().toMutableList()
    }

    class GiftCardResult(private val cards: List<GiftCard>?) {
        fun getResultCard(): List<GiftCard>? = cards
    }
}

/** The name the extracted search coroutines give CompareViewModel. */
typealias CHEGSearchListViewModel = CompareViewModel
