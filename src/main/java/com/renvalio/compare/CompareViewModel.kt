/*
 * Keeps the state of a price comparison screen for one product: on creation it loads the store
 * list and matching products, and loadSites launches one request per site whose result list is
 * merged as it arrives. onResultsReceived sorts each batch into group lists by groupNo, fixes a
 * price tier from the product or from a first-ranked group 1 result of one of two named sites, and
 * rebuildLists drops results outside that tier, keeps one result per site and publishes display
 * and sorted lists through LiveData. Every site coroutine and every loadSites call ends in
 * finishLoading, which counts completions against expectedCount. The call that reaches the
 * expected count runs a final pass that adds a missing named site back to the top list, publishes
 * the display order, starts gift card and offer loads, and promotes the result matching the
 * product. The lists are shared by all these coroutines, and changeProduct and clear reset them
 * for the next product.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.network.model.search.CHEGSite
import java.io.IOException
import java.util.Locale
import java.util.stream.Collectors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompareViewModel(pr: CHEGProduct?, result: CHEGResult?) : ViewModel() {

    /**
     * Every launch in this class adds this handler, so an uncaught exception from a launched
     * coroutine is only printed and is not passed to the thread's default handler.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Index into priceSteps. 0 means no tier is fixed, which turns off tier filtering in
     * rebuildLists and lets onResultsReceived fix one; changeProduct sets it back to 0.
     */
    private var priceTier = 0
    var product: CHEGProduct? = null
    val homeRepository = androidx.core.app.HomeRepository()
    val packageInfoHelper = com.google.android.gms.common.wrappers.ViewHelpers()
    val storeRepository = com.bumptech.glide.manager.StoreRepository(3)
    /**
     * Top site results followed by secondary site results, rebuilt by rebuildLists and again in
     * finishLoading's final pass before it is published through resultsLiveData.
     */
    val displayResults: MutableList<CHEGResult>
    /**
     * Holds every groupNo 1 result received, minus those rebuildLists moves out for a different
     * price tier.
     */
    private val group1Results: MutableList<CHEGResult>
    /**
     * Holds groupNo 2 results whose relevanceNo is positive, minus those rebuildLists moves out
     * for a different price tier.
     */
    private val group2Results: MutableList<CHEGResult>
    /**
     * The first group 1 result per site after sorting; the final pass may add one result for each
     * of the two named sites.
     */
    private val topSiteResults: MutableList<CHEGResult>
    /**
     * The first group 2 result per site after sorting, cleared and refilled on every rebuild.
     */
    private val secondarySiteResults: MutableList<CHEGResult>
    /**
     * groupNo 3 and 0 results with positive relevanceNo; rebuildLists never clears it, so batches
     * accumulate until clear().
     */
    val popularResults: MutableList<CHEGResult>
    /**
     * Feeds sortedResultsLiveData. Each rebuild appends out-of-tier, popular and display results
     * without clearing, so the same entry can be added many times; the distinct() steps later drop
     * entries that are equal under CHEGResult's equals.
     */
    val allResults: MutableList<CHEGResult>

    /**
     * The result given at creation for bestSeller and popularCategory products, and each one given
     * to changeProduct; promoteMatchingResult falls back on the last entry.
     */
    val pendingResults: MutableList<CHEGResult?>
    /**
     * Batches that arrived while priceTier was still 0. Only whether the list is empty is read: a
     * non-empty list makes the final pass re-sort and rebuild once the tier may be known.
     */
    private val pendingBatches: MutableList<List<CHEGResult>>

    val resultsLiveData: MutableLiveData<List<CHEGResult>>
    val sortedResultsLiveData: MutableLiveData<List<CHEGResult>>
    val products: MutableLiveData<List<CHEGProduct>?>
    val giftCards: MutableLiveData<List<GiftCard>?>
    val offers: MutableLiveData<List<CHEGOffer>?>
    val isReady: MutableLiveData<Boolean?>
    val isLoading: MutableLiveData<Boolean>
    private val isEmpty: MutableLiveData<Boolean?>
    val isError: MutableLiveData<Boolean?>
    val completedCount: MutableLiveData<Int?>
    /**
     * Starts at 0, and each loadSites call adds its site count plus one, so the target accumulates
     * across searches just as completedCount does.
     */
    val expectedCount:MutableLiveData<Int?> = MutableLiveData(0)
    /**
     * The repository is given this view model; every network and database call below goes through
     * it.
     */
    val repository = SearchRepository(this)

    /**
     * Upper bounds of the price tiers, in the same units as the prices passed to bucketIndex. For
     * example, 12000 first fits under 15000, so its tier is 4.
     */
    val priceSteps = arrayListOf<Int>(0, 1000, 5000, 10000, 15000, 20000, 40000, 70000, 1200000)

    /**
     * finishLoading's counter. clear and changeProduct leave it and expectedCount unchanged, so
     * both keep growing together across searches.
     */
    var requestId = 1
    val storesLiveData:MutableLiveData<List<CHEGStore>?>

    /**
     * One shared handler instance is added to every coroutine this class launches.
     */
    val exceptionHandler = CoroutineErrorHandler()

    // The names SearchResultsFragment observes these by.
    val giftCardsLiveData get() = giftCards
    val offersLiveData get() = offers
    val resultCount get() = completedCount
    val isEmptyLiveData get() = isEmpty

    init {
        displayResults=mutableListOf()
        group1Results=mutableListOf()
        group2Results= mutableListOf()
        topSiteResults= mutableListOf()
        secondarySiteResults= mutableListOf()
        popularResults= mutableListOf()

        allResults =mutableListOf()

        resultsLiveData = MutableLiveData()
        sortedResultsLiveData = MutableLiveData()
        products = MutableLiveData()
        giftCards = MutableLiveData()
        offers = MutableLiveData()
        storesLiveData = MutableLiveData()
        isReady = MutableLiveData()
        isLoading = MutableLiveData<Boolean>()
        isEmpty = MutableLiveData<Boolean?>()
        isError = MutableLiveData<Boolean?>()
        completedCount = MutableLiveData<Int?>()
        pendingResults = mutableListOf()
        pendingBatches= mutableListOf()

        // product is assigned before its name is read for the product lookup and before the loads
        // are launched.
        product = pr

        // Both store and product loads run on the main dispatcher (their requests suspend off it),
        // in parallel with the rest of init.
        viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
            getStoresFromDB()
        }
        isLoading.setValue(true)
        val productName = product?.productName
        viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
            getAllFromDB(productName)
        }
        // The search itself: the known results, else every site (RecentlySearchedSuccess).
        recentlySearchedFetch()
        // equals on a nullable String returns false for a null pr, so a result is kept for
        // promotion only when the type is exactly bestSeller or popularCategory.
        val isBestseller = pr?.type.equals("bestSeller")
        val isPopular = pr?.type.equals("popularCategory")
        if(isBestseller || isPopular)
        {
            if(result!=null)
                pendingResults.add(result)
        }
    }

    /**
     * The launching coroutine runs on Dispatchers.Main, so the setValue in onStoresReceived
     * happens on the main thread as LiveData requires.
     */
    private suspend fun getStoresFromDB() {
        // operates on the main dispatcher; the request suspends
        val gethelperBySq = repository!!.getSiteList()
        onStoresReceived(gethelperBySq)
    }

    /**
     * getProductsByName fills repository.products, and onProductsReceived reads that field
     * afterwards, so the two calls must stay in this order.
     */
    private suspend fun getAllFromDB(searchKeyword: String?) {
        repository!!.getProductsByName(searchKeyword)
        onProductsReceived()
    }

    /**
     * setValue throws off the main thread; it is only reached from coroutines launched on
     * Dispatchers.Main.
     */
    private suspend fun onStoresReceived(storesObtained: MutableList<CHEGStore>?) {
        storesLiveData.setValue(storesObtained) // update the live data from DB
    }

    private fun onProductsReceived() {
        val productsStored = repository!!.products
        products.setValue(productsStored) // update the live data from DB
    }

    /**
     * Launches one coroutine per site and does not join the collected jobs, so loadSites finishes
     * and counts its own completion in finally whenever those coroutines happen to finish.
     */
    suspend fun loadSites(sites: List<CHEGSite>,isNewSearch: Boolean) {
        try {
            // One count per site coroutine plus one for this call's own finally. For example, 4
            // sites on a fresh view model raise the target from 0 to 5.
            val expectedCount = expectedCount.value?.plus(sites.size + 1)
            this.expectedCount.value = expectedCount
            if(isNewSearch)
            {
                // A new search empties the display and all lists; the group lists and
                // popularResults are only emptied by clear().
                displayResults.clear()
                allResults.clear()
            }
            try {
                val dfList = mutableListOf<Job>()
                for (site in sites) {
                    // Tag for this site's request: it stays empty for every site except the
                    // product's own site, where it takes the product type or its groupName; the
                    // three product types are distinct, so at most one branch applies.
                    val recentSearch = Ref.ObjectRef<String?>()
                    recentSearch.element = ""
                    if(site.siteName == product?.siteName) {
                        if (product?.type == "bestSeller") {
                            // For example, a product price of 4999.0 becomes 4999, which first
                            // fits under 5000, so the tier is 2.
                            priceTier = bucketIndex(product?.price?.toInt())
                            recentSearch.element = "bestSeller"
                        }
                    }
                    if(site.siteName == product?.siteName) {
                        if (product?.type == "searchGroup") {
                            priceTier = bucketIndex(product?.price?.toInt())
                            recentSearch.element = "searchGroup"
                        }
                    }
                    if(site.siteName == product?.siteName) {
                        if (product?.type == "popularCategory") {
                            priceTier = bucketIndex(product?.price?.toInt())
                            recentSearch.element = product?.groupName
                        }
                    }
                    // Each site runs in its own coroutine on the main dispatcher, so its results
                    // are merged into the shared lists there, one batch at a time.
                    var ld = viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
                        DefaultSiteDataCoroutine(site, recentSearch)() }
                    dfList.add(ld)
                }

            } catch (io: IOException) {
                // The error reporters set LiveData values, so they switch to the main dispatcher;
                // each reporter also calls finishLoading, which counts one more completion.
                withContext(Dispatchers.Main) {
                    DefaultSiteDataErrorCoroutine()()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    SearchDefaultSiteErrorReporter(e)()
                }
            }
        }
        finally {
            // Counts the extra completion that expectedCount reserved for this call, whether or
            // not launching failed.
            finishLoading()
        }
    }


    /**
     * Requests one site's result list with the product's fields (Kotlin's toString on a null id or
     * category gives the text null; groupNo and parentId default to 0). It merges the list through
     * onResultsReceived and then counts one completion.
     */
    private inner class DefaultSiteDataCoroutine(private val site: CHEGSite,val recentSearch:Ref.ObjectRef<String?>)
    {
        suspend operator fun invoke(){
            try {
                val response = repository?.getResultForSite(
                    product?.type,
                    site,
                    product?.id.toString(),
                    product?.categoryID.toString(),
                    product?.groupNo ?: 0,
                    product?.parentId ?: 0,
                    product?.popularID.toString(),
                    product
                )
                // A null response fails this cast. The catch below logs it and still counts the
                // completion, so the final pass can still be reached.
                onResultsReceived(response as List<CHEGResult>)
                finishLoading()
            } catch (e: Exception) {
                val err = "EXCEPTION : ${e.message}"
                logError(err)
                finishLoading()
            }
        }
    }

    /**
     * Marks the whole search as failed for an IOException raised while launching the site
     * coroutines, then counts one completion.
     */
    private inner class DefaultSiteDataErrorCoroutine()
    {
        suspend operator fun invoke(){
            isError.value = true
            logError("IOEXCEPTION TOTAL FAILURE")
            finishLoading()
        }
    }

    /**
     * Marks the whole search as failed for any other exception raised while launching, logging its
     * message, then counts one completion.
     */
    private inner class SearchDefaultSiteErrorReporter(private val e:Exception)
    {
        suspend operator fun invoke()
        {
            isError.value = true
            logError("EXCEPTION TOTAL FAILURE: ${e.message}")
            finishLoading()
        }
    }

    // index of the first price step the price fits under, 0 when none fits
    private fun bucketIndex(price:Int?):Int {
        // A null price never matches, so it ends up with 0. A price above the last step also gives
        // 0, the same value that means no tier.
        var index = 0
        for(step in priceSteps) {
            if(price!=null && price <= step)
                return index
            index++
        }
        return 0
    }

    /**
     * toInt truncates toward zero. For example, 999.9 becomes 999, which fits under 1000, so the
     * tier is 1.
     */
    private fun bucketIndex(price: Double?): Int = bucketIndex(price?.toInt())

    /**
     * Rebuilds every list from the group lists and publishes them. This depends on
     * onResultsReceived having sorted the group lists first, because only the first result per
     * site is kept.
     */
    private fun rebuildLists() {

        val errors = arrayListOf<CHEGResult>()

        // With a tier fixed, a result in a different tier leaves the display lists but stays in
        // allResults for the sorted list. A price that gives bucket 0 never matches a non-zero
        // tier.
        for(result in group1Results) {
            if (priceTier != 0 && priceTier != bucketIndex(result.price)) {
                errors.add(result)
                allResults.add(result)
            }
        }

        for(result in group2Results) {
            if (priceTier != 0 && priceTier != bucketIndex(result.price)) {
                errors.add(result)
                allResults.add(result)
            }
        }

        // Items taken from group1Results always have groupNo 1 and those from group2Results
        // groupNo 2, so each is removed from the list it came from.
        for(result in errors)
        {
            if(result.groupNo == 1)
                group1Results.remove(result)
            else if(result.groupNo==2)
                group2Results.remove(result)
        }

        secondarySiteResults.clear()
        topSiteResults.clear()

        // Keeps an item only if it is the first with its siteName. For example, [A at 100, B at
        // 200, A at 150] becomes [A at 100, B at 200].
        val topResults = group1Results.filterIndexed { index, feedModelItem -> group1Results.indexOfFirst { it.siteName == feedModelItem.siteName } == index }
        topSiteResults.addAll(topResults)

        val secondaryResults = group2Results.filterIndexed { index, feedModelItem -> group2Results.indexOfFirst { it.siteName == feedModelItem.siteName } == index }
        secondarySiteResults.addAll(secondaryResults)

        displayResults.clear();
        displayResults.addAll(topSiteResults)
        displayResults.addAll(secondarySiteResults);
        // Popular results join allResults on every rebuild and never join displayResults.
        allResults.addAll(popularResults);
        allResults.addAll(displayResults);

        // A price of exactly 0.0 counts as having no price; null prices do not match and stay.
        val invalidPriceResults = displayResults.filter { it.price == 0.0 }
        for(result in invalidPriceResults)
            displayResults.remove(result)

        val invalidAllResults = allResults.filter { it.price == 0.0 }
        for(result in invalidAllResults)
            allResults.remove(result)

        val sortedResults = arrayListOf<CHEGResult>()

        val listSort1 = allResults.filter { it.groupNo==1 }

        // Stream.sorted is stable on this ordered stream, so the second comparator decides the
        // order and the first only breaks its ties.
        val oneFiltered = listSort1
            .stream()
            .sorted(SortComparator2(2))
            .sorted(RelevanceComparator())
            .distinct()
            .collect(Collectors.toList())

        val listSort2 = allResults.filter { it.groupNo==2 }

        val twoFiltered = listSort2
            .stream()
            .sorted(ResultSortComparator(2))
            .sorted(ResultComparator(0))
            .distinct()
            .collect(Collectors.toList())
            .toCollection(mutableListOf())

        // Groups 3 and 0 form the last section, so the sorted list runs group 1, then group 2,
        // then the rest.
        val listSort3 = allResults.filter { it.groupNo==3 || it.groupNo==0 }

        val threeFiltered = listSort3
            .stream()
            .sorted(SortComparator2(3))
            .sorted(SortComparator3(0))
            .distinct()
            .collect(Collectors.toList())

        //Compose product sort here
        sortedResults.addAll(oneFiltered)
        sortedResults.addAll(twoFiltered)
        sortedResults.addAll(threeFiltered)

        sortedResultsLiveData.setValue(sortedResults.distinct())

        resultsLiveData.setValue(displayResults);

        // isEmpty is set here from whether both lists are empty.
        if(allResults.isEmpty() && displayResults.isEmpty())
            isEmpty.setValue(true)
        else
            isEmpty.setValue(false)

        // isReady turns true after the first rebuild and stays true on every later one.
        isReady.setValue(true)
    }

    /**
     * Merges one site's batch: it may fix the tier, records a batch that arrived without a tier,
     * sorts the batch into the group lists, re-sorts them and rebuilds every published list.
     */
    fun onResultsReceived(results :List<CHEGResult>) {
        for(result in results)
        {
            // Only while no tier is fixed: the first group 1, orderNo 1 result with a priceRange
            // from either named site sets it, and later matches in the batch see a non-zero tier.
            // For example, a price of 18000 gives tier 5, the 20000 step.
            if(priceTier == 0 && result.priceRange!=null) {
                if ((result.siteName?.lowercase(Locale.ENGLISH).equals("amazon") && result.groupNo == 1 && result.orderNo == 1)
                    || (result.siteName?.lowercase(Locale.ENGLISH).equals("flipkart") && result.groupNo == 1 && result.orderNo == 1))
                    priceTier = bucketIndex(result.price)
            }
        }

        // Checked after the loop, so a batch that itself fixed the tier is not recorded.
        if(priceTier == 0) {
            pendingBatches.add(results)
        }

        sortIntoGroups(results)

        // Sorted before the rebuild because the per-site de-duplication keeps the first entry of
        // each site.
        if (group1Results.size>1) group1Results.sortWith(SortComparator(1))
        if (group2Results.size>1) group2Results.sortWith(ResultComparator(2))

        rebuildLists()

    }

    /**
     * Moves the displayed result matching the product to the top and republishes. If none matches,
     * the last pending result is inserted at the top instead.
     */
    fun promoteMatchingResult() {

        if(!displayResults.isEmpty()) {

            for (result in displayResults)
            {
                // A match needs the productName to equal the keyword ignoring case, the same site
                // ignoring case, and the price truncated to Long equal to the product price, so
                // 499.99 matches 499.
                val productExists = result.productName.equals(product?.keyword,true) &&
                            result.siteName.equals(product?.siteName,true) &&
                            result.price?.toLong() == product?.price
                if(productExists) {
                    var promotedCheg :CHEGResult? = null
                    var index = 0
                    if (displayResults.size > 0) {
                        // The loop keeps overwriting promotedCheg, so the last matching item is
                        // the one moved.
                        for(item in displayResults)
                        {
                            if(item.productName.equals(product?.keyword,true) &&
                                item.siteName.equals(product?.siteName,true) &&
                                item.price?.toLong() == product?.price) {
                                promotedCheg = item
                                index = displayResults.indexOf(item)
                            }
                        }
                    }
                    if(promotedCheg!=null) {
                        // move the matching result to the top
                        displayResults.removeAt(index)
                        displayResults.add(0, promotedCheg)
                    }
                    resultsLiveData.setValue(displayResults)
                    return
                }
            }
        }

        // just add matching, not found locally
        if(!pendingResults.isEmpty()) {
            // The pending entry stays in pendingResults, so a later call can insert it again; a
            // null entry is skipped.
            val pendingCheg = pendingResults.get(pendingResults.size - 1)
            if(pendingCheg!=null)
                displayResults.add(0,pendingCheg)
        }
        resultsLiveData.setValue(displayResults);
    }

    /**
     * Group 1 results are kept whatever their relevance, groups 2, 3 and 0 need a positive
     * relevanceNo, and any other groupNo is dropped.
     */
    private fun sortIntoGroups(results: List<CHEGResult>) {
        for(result in results)
        {
            if(result.groupNo == 1)
                group1Results.add(result)
            if(result.groupNo == 2 && result.relevanceNo>0)
                group2Results.add(result)
            if(result.groupNo == 3 && result.relevanceNo>0)
                popularResults.add(result)
            if(result.groupNo == 0 && result.relevanceNo>0)
                popularResults.add(result)
            // A first-ranked group 1 result from one named site with a non-empty productGroup
            // starts a grouped-site lookup on Dispatchers.IO.
            if((result.productGroup!=null && result.productGroup.length>0) && result.siteName?.lowercase(Locale.ROOT).equals("amazon") &&
                result.groupNo == 1 && result.orderNo == 1) {
                val productGroup = result.productGroup
                viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                    GroupSitesFetcher(productGroup)()
                }
            }
        }
    }

    /**
     * Fetches the sites grouped under productGroup; any failure is only logged.
     */
    private inner class GroupSitesFetcher(private val productGroup:String)
    {
        suspend operator fun invoke()
        {
            try {
                repository?.getGroupedSites(productGroup)
            } catch (e: Exception) {
                val err = "EXCEPTION : ${e.message}"
                logError(err)
            }
        }
    }

    fun finishLoading() {
        // Each call counts one completion. requestId starts at 1, so the n-th call sets
        // completedCount to n. With 2 sites, expectedCount is 3 (theirs and loadSites' own finally
        // call), so the third call runs the final pass below.
        completedCount.value = requestId++
        val expCount = expectedCount.value
        val compCount = completedCount.value
        // The final pass runs only on the call whose count equals expectedCount exactly.
        if(expCount==compCount)
        {
            // The pending batches were grouped on arrival, so one re-sort and rebuild reflects all
            // of them together with the tier found by then.
            if(pendingBatches.size>0)
            {
                // Same sort comparators as onResultsReceived, so the rebuild keeps the same
                // per-site choice.
                if (group1Results.size>1) group1Results.sortWith(SortComparator(1))
                if (group2Results.size>1) group2Results.sortWith(ResultComparator(2))
                rebuildLists()
            }


            // The first of the two named sites is missing from the display, so one of its results
            // is taken from allResults: the first group 1 entry under PriceComparator, otherwise
            // the first of any group under SortComparator3(1).
            if (!displayResults.any { it.siteName?.lowercase(Locale.getDefault()).equals("flipkart") }) {
                // even though Flipkart could be present somewhere, it failed to reach display results

                val allLists = mutableListOf<CHEGResult?>()
                var fkResponse:CHEGResult? = null

                if(allResults.any { it.siteName?.lowercase(Locale.getDefault()).equals("flipkart") && it.groupNo == 1 } == true)
                {
                    //allResults still has GroupNo.1 of Flipkart
                    var filteredList = allResults.filter { it.siteName?.lowercase(Locale.getDefault()).equals("flipkart") && it.groupNo == 1 }
                    var sorted = filteredList
                        .stream()
                        .sorted(PriceComparator<CHEGResult>())
                        .collect(Collectors.toList())
                    allLists.addAll(sorted)
                    if (allLists.isNotEmpty()) {
                        fkResponse = allLists.stream().findFirst().get()
                    }
                }
                else {
                    val filteredList = allResults.filter { it.siteName?.lowercase(Locale.getDefault()).equals("flipkart") }
                    var sorted = filteredList
                        .stream()
                        .sorted(SortComparator3(1))
                        .collect(Collectors.toList())
                    allLists.addAll(sorted)
                    if (allLists.isNotEmpty()) {
                        fkResponse = allLists.stream().findFirst().get()
                    }
                }
                if (fkResponse != null) {
                    topSiteResults.add(fkResponse)
                }
            }

            // The same recovery for the second named site, using SortComparator2(1) for its group
            // 1 entries and ResultSortComparator(1) otherwise.
            if (displayResults.any { it.siteName?.lowercase(Locale.ROOT).equals("amazon") } == false) {
                val amList = mutableListOf<CHEGResult?>()
                var amResponse: CHEGResult? = null

                if(allResults.any { it.siteName?.lowercase(Locale.ROOT).equals("amazon") && it.groupNo == 1 } == true) {
                    //allResults Lists still Has GroupNo.1 of Amazon
                    val filteredList = allResults.filter { it.siteName?.lowercase(Locale.ROOT).equals("amazon") && it.groupNo == 1 }

                    val sorted = filteredList
                        .stream()
                        .sorted(SortComparator2(1))
                        .collect(Collectors.toList())
                    amList.addAll(sorted)
                    if (amList.isNotEmpty()) {
                        amResponse = amList.stream().findFirst().get()
                    }
                }
                else
                {
                    val filteredList = allResults.filter {
                        it.siteName?.lowercase(Locale.ROOT).equals("amazon")
                    }

                    val sorted = filteredList
                        .stream()
                        .sorted(ResultSortComparator(1))
                        .collect(Collectors.toList())
                    amList.addAll(sorted)
                    if (amList.isNotEmpty()) {
                        amResponse = amList.stream().findFirst().get()
                    }
                }

                if (amResponse != null) {
                    topSiteResults.add(amResponse)
                }
            }

            // GroupNo.1 is of topList
            displayResults.clear()
            // The rescued results are already in topSiteResults, so they are sorted into the top
            // section; the secondary section follows.
            val filtersTopResults = topSiteResults
                .stream()
                .sorted(SortComparator(0))
                .distinct()
                .collect(Collectors.toList())
            displayResults.addAll(filtersTopResults)

            // GroupNo.2 is secondaryList
            val filtersSecondaryResults = secondarySiteResults
                .stream()
                .sorted(ResultComparator(1))
                .distinct()
                .collect(Collectors.toList())
            displayResults.addAll(filtersSecondaryResults)

            resultsLiveData.setValue(displayResults)

            if(!displayResults.isEmpty()) {
                // Gift cards and offers are both keyed on the first displayed result's popularId;
                // the gift card load runs on Dispatchers.IO and so posts its value, while offers
                // run on the main dispatcher.
                val populId = displayResults[0].popularId
                viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                    GiftCardsLoader(populId)()
                }
                val offersPopularId = displayResults[0].popularId
                viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
                    GetOffersCoroutine(offersPopularId)()
                }
            }

            // Runs last, after the final order is set, so the promoted result stays at the top.
            promoteMatchingResult()

        }
    }

    /**
     * Looks up the card data by the popularId turned into a Double and posts its result card list,
     * because this runs on Dispatchers.IO; failures are only logged.
     */
    private inner class GiftCardsLoader(private val apiKey: Int)
    {
        suspend operator fun invoke()
        {
            try {
                val searchCard = repository!!.getProductsByIdfromDB(apiKey.toDouble())
                giftCards.postValue(searchCard.getResultCard())
            } catch (e: Exception) {
                val err = "EXCEPTION : ${e.message}"
                logError(err)
            }
        }
    }

    /**
     * Has no catch, so a failed offer request goes to the shared exception handler; a null list
     * leaves offers unchanged.
     */
    private inner class GetOffersCoroutine(private val popularID: Int)
    {
        suspend operator fun invoke()
        {
            val offerList = repository?.getOffers(popularID.toString())
            if (offerList != null) {
                onOffersReceived(offerList)
            }
        }

        private fun onOffersReceived(offerList: MutableList<CHEGOffer>) {
            //Store Coupon Offers in coupons list
            offers.setValue(offerList)
        }
    }

    /**
     * Empties the published LiveData and every result list. pendingResults, priceTier, requestId
     * and expectedCount keep their values.
     */
    fun clear() {
        LiveDataHelper.reset(resultsLiveData)
        LiveDataHelper.reset(sortedResultsLiveData)
        allResults.clear()
        popularResults.clear()
        topSiteResults.clear()
        secondarySiteResults.clear()
        group2Results.clear()
        group1Results.clear()
        displayResults.clear()
        pendingBatches.clear()
        LiveDataHelper.reset(offers)
        LiveDataHelper.reset(giftCards)
    }

    /**
     * Switches to a new product: it resets the tier, queues details for promotion, restarts the
     * store, product and search loads, and clears the lists.
     */
    fun changeProduct(prod: CHEGProduct?, details: CHEGResult?) {
        product = prod
        priceTier = 0
        // A null details is still appended; promoteMatchingResult skips null entries.
        pendingResults.add(details)
        viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
            getStoresFromDB()
        }
        val productName = prod?.productName
        viewModelScope.launch(exceptionHandler + Dispatchers.Main) {
            getAllFromDB(productName)
        }
        // The search itself: the known results, else every site (RecentlySearchedSuccess).
        recentlySearchedFetch()
        // When called on the main thread, the coroutines launched on Dispatchers.Main are only
        // dispatched after this call returns, so clear runs before their results are applied.
        clear()
    }

    /**
     * Logs at info level under the ERR tag.
     */
    fun logError(s: String) {
        Log.i("ERR", s)
    }

    /**
     * loadSites in continuation-passing form, the entry DefaultSiteDataContinuation re-enters: the
     * first call starts the search of the sites, the re-entry after it finished returns its result.
     */
    internal fun defaultSiteData(sites: List<CHEGSite>?, isNewSearch: Boolean, continuation: DefaultSiteDataContinuation): Any? {
        // The high bit of label marks a resumed call. Clearing it and calling getOrThrow rethrows
        // a failure from loadSites, otherwise the call returns Unit.
        if (continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            (continuation.result as Result<*>).getOrThrow()
            return Unit
        }
        // startCoroutineUninterceptedOrReturn runs loadSites directly on the calling thread. It
        // returns COROUTINE_SUSPENDED if loadSites suspends, or its result if it finished at once.
        val search: suspend () -> Unit = { loadSites(sites.orEmpty(), isNewSearch) }
        return search.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Loads the results already known for the current product (GetSearchedProduct). */
    fun recentlySearchedFetch() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            RecentlySearchedFetch(this@CompareViewModel).run()
        }
    }

    /** Loads product suggestions for a name into products (GetSearchResult). */
    fun recentlySearchedLoader(query: String?) {
        // A null query is replaced with an empty string; the loader runs on Dispatchers.IO.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            RecentlySearchedLoader(this@CompareViewModel, query ?: "").load()
        }
    }
}
