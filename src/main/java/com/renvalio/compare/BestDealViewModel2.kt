/*
 * Holds the best-deal offers and filter state for observers, and narrows the offers by the user's
 * selected filters. A successful offers response fills both the offers LiveData and allOffers, the
 * unfiltered base. applyFilters reads allOffers and the isSelected flags in filterList, then
 * publishes the narrowed list through offers and visibleOffers and rebuilds selectedFilters and
 * offerCount. So handleOffersResponse must fill allOffers before applyFilters has anything to
 * narrow. Failures only raise errorState.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.model.bestdeal.BestDealFilter
import com.renvalio.compare.network.model.bestdeal.BestDealSelectedFilter
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType
import com.renvalio.compare.network.model.home.CHEGOffer
import java.net.HttpURLConnection
import retrofit2.Response

class BestDealViewModel2 : ViewModel() {
    private val homeRepository = androidx.core.app.HomeRepository()
    val repository = RenvalioDbHelper(RenvalioApplication.applicationContext())
    private val homeRepository2 = androidx.core.app.HomeRepository()
    @JvmField val offers = MutableLiveData<List<CHEGOffer>>()
    val filterTypes = MutableLiveData<List<CHEGBestDealFilterType>>()
    val filters = MutableLiveData<List<BestDealFilter>>()
    val offerCount = MutableLiveData<Int>()
    val errorState = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    @JvmField val dismissed = MutableLiveData<Boolean>()
    @JvmField val resultsVisible = MutableLiveData<Boolean>()
    @JvmField val emptyState = MutableLiveData<Boolean>()
    /**
     * Filters applyFilters walks in order; their isSelected flags decide which checks run.
     */
    val filterList = ArrayList<BestDealFilter>()
    /**
     * Rebuilt on each applyFilters call from the value and type of every selected filter in
     * filterList.
     */
    var selectedFilters = ArrayList<BestDealSelectedFilter>()
    /**
     * Working list inside applyFilters: it starts as a copy of allOffers, and each selected filter
     * replaces it with the offers that pass, so filters combine as an AND in filterList order.
     */
    private val filteredOffers = ArrayList<CHEGOffer>()

    @JvmField val allOffers = ArrayList<CHEGOffer>()
    val visibleOffers = ArrayList<CHEGOffer>()
    val offerSorter = CoroutineErrorHandler()

    /** The parent of the category offer loads; cancelled with the view model. */
    val job = kotlinx.coroutines.SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * Only status 200 counts as success; any other code, other 2xx codes included, sets errorState
     * and leaves allOffers as it was. A 200 with a null body sets offers to null and leaves
     * allOffers empty.
     */
    fun handleOffersResponse(response: Response<List<CHEGOffer>>) {
        if (response.code() == HttpURLConnection.HTTP_OK) {
            offers.value = response.body()
            allOffers.clear()
            response.body()?.let { allOffers.addAll(it) }
        } else {
            errorState.value = true
        }
    }

    /**
     * Raises errorState and logs the message at info level under tag ERR.
     */
    fun handleOffersError(message: String) {
        errorState.value = true
        Log.i("ERR", message)
    }

    /**
     * Example: a selected Store filter with filterId 7 and a Discount(Rs) filter from 100 to 500
     * keep an offer from site 7 with discountType Rs and amount 250, but drop one with amount 600.
     */
    fun applyFilters() {
        // Results are hidden while filtering; nothing in this method sets the flag back.
        resultsVisible.value = false
        filteredOffers.clear()
        filteredOffers.addAll(allOffers)
        // Holds each pass's output and, after the loop, the final list; with no filter selected it
        // keeps the full copy of allOffers.
        var tempOffers1 = ArrayList<CHEGOffer>()
        tempOffers1.addAll(allOffers)
        for (i in filterList.indices) {
            //on change of stores filter
            if (filterList[i].filterType == "Store" && filterList[i].isSelected) {
                tempOffers1.clear()
                val tempOffers: ArrayList<CHEGOffer> = ArrayList<CHEGOffer>()
                for (offer in filteredOffers) {
                    if (offer.siteId == filterList[i].filterId) tempOffers.add(offer)
                }
                tempOffers1.addAll(tempOffers)
                filteredOffers.clear()
                filteredOffers.addAll(tempOffers1)
            }

            //if category filter is selected
            if (filterList[i].filterType == "Category" && filterList[i].isSelected) {
                tempOffers1.clear()
                for (offer in filteredOffers) {
                    // catId is a comma-separated list; pieces that are not integers become null
                    // and never equal a non-null filterId.
                    val cat = offer.catId?.split(",")?.map { it.toIntOrNull() }
                    if (cat != null) {
                        if (cat.isNotEmpty()) {
                            var j = 0
                            while (j < cat.size) {
                                // An offer is kept when any of its category ids equals the filter
                                // id; an offer with a null catId is dropped.
                                if (cat[j % cat.size] == filterList[i].filterId) tempOffers1.add(
                                    offer
                                )
                                j++
                            }
                        }
                    }
                }
                filteredOffers.clear()
                filteredOffers.addAll(tempOffers1)
            }

            if (filterList[i].filterType == "Offer Type" && filterList[i].isSelected) {
                tempOffers1.clear()
                // Maps the filter's display label to the couponType value offers carry, which is
                // then compared ignoring case.
                val offerType = when (filterList[i].filterValue) {
                    "Online coupon code" -> "Code"
                    "Online sale" -> "Sale"
                    else -> ""
                }
                val tempOffers = ArrayList<CHEGOffer>()
                for (offer in filteredOffers) {
                    if (offer.couponType.equals(offerType, ignoreCase = true)) tempOffers.add(
                        offer
                    )
                }
                tempOffers1.addAll(tempOffers)
                filteredOffers.clear()
                filteredOffers.addAll(tempOffers1)
            }

            if (filterList[i].filterType == "Discount(Rs)" && filterList[i].isSelected) {
                tempOffers1.clear()
                val tempOffers: java.util.ArrayList<CHEGOffer> = java.util.ArrayList()
                for (offer in filteredOffers) {
                    // The range is inclusive at both ends, and only offers whose discountType is
                    // exactly Rs are considered; the Discount(%) pass below does the same for %.
                    if (offer.discountType == "Rs" && (offer.discountAmount ?: 0).toInt() >= (filterList[i].minValue ?: 0)
                        && (offer.discountAmount ?: 0).toInt() <= (filterList[i].maxValue ?: 0)
                    ) {
                        tempOffers.add(
                            offer
                        )
                    }
                }
                tempOffers1.addAll(tempOffers)
                filteredOffers.clear()
                filteredOffers.addAll(tempOffers1)
            }

            if (filterList[i].filterType == "Discount(%)" && filterList[i].isSelected) {
                tempOffers1.clear()
                val tempOffers: java.util.ArrayList<CHEGOffer> = java.util.ArrayList()
                for (offer in filteredOffers) {
                    if (offer.discountType == "%" && (offer.discountAmount ?: 0).toInt() >= (filterList[i].minValue ?: 0)
                        && (offer.discountAmount ?: 0).toInt() <= (filterList[i].maxValue ?: 0)
                    ) {
                        tempOffers.add(
                            offer
                        )
                    }
                }
                tempOffers1.addAll(tempOffers)
                filteredOffers.clear()
                filteredOffers.addAll(tempOffers1)
            }
        }
        // offers now holds the filtered result, while allOffers keeps the unfiltered base for the
        // next call.
        offers.value = tempOffers1
        visibleOffers.clear()
        visibleOffers.addAll(tempOffers1)

        selectedFilters.clear()
        for(count in filterList.indices)
        {
            if(filterList[count].isSelected)
            {
                selectedFilters.add(
                    BestDealSelectedFilter(
                        filterList[count].filterValue,
                        filterList[count].filterType
                    )
                )
            }
        }
        // number of distinct filter types with a selected filter
        val selectedFiltersList = filters.value?.filter { it.isSelected }?.distinctBy { it.filterType }
        // Counted from the filters LiveData, not filterList: two selected Store filters and one
        // Category filter give 2; if filters has no value the count is null.
        offerCount.value = selectedFiltersList?.size
    }
}
