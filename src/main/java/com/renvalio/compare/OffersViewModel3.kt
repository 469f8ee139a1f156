/*
 * Holds the state of one offers screen: the loaded offer lists, the filter option lists, and the
 * LiveData the UI observes. applyFilters runs three stages in order. The store or category
 * selection rebuilds filteredOffers, applyCouponFilters can narrow that list further, and
 * applyDiscountFilters writes the final list to offers without changing filteredOffers. filterType
 * picks the first stage: "store" filters by category ids and any other value filters by store
 * names, and both write their summary to storeLabel. The build methods create the option lists the
 * apply methods read. The filter methods assign LiveData values directly, so they must run on the
 * main thread.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.offers.CHEGCouponFilter
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter
import com.renvalio.compare.network.model.offers.CHEGStoreFilter
import com.renvalio.compare.network.model.store.CHEGCategoryFilter
import kotlin.math.pow

class OffersViewModel3(type: String) : ViewModel() {

    private val homeRepository = androidx.core.app.HomeRepository()
    /**
     * Its only action is to print the stack trace of a failure it receives.
     */
    val exceptionHandler = OffersExceptionHandler()
    /**
     * Assigned by applyFilters from the checked store options, so reading it before the first
     * applyFilters call throws UninitializedPropertyAccessException.
     */
    lateinit var storeFilters: ArrayList<CHEGStoreFilter>
    lateinit var categoryFilters: ArrayList<CHEGCategoryFilter>

    val repository = RenvalioDbHelper(RenvalioApplication.applicationContext())
    var filterType = type

    val offers = MutableLiveData<List<CHEGOffer>>()
    val loading = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Boolean>()
    val couponsEmpty = MutableLiveData<Boolean>()

    /**
     * The label is set with postValue rather than value, so the view model can be built off the
     * main thread, and observers see "All" once the main thread handles it.
     */
    val storeLabel = MutableLiveData<String>().apply { postValue("All") }

    val couponLabel = MutableLiveData<String>().apply { postValue("All") }
    val percentDiscountLabel = MutableLiveData<String>().apply { postValue("All") }
    val errorShown = MutableLiveData<Boolean>()
    val rupeeDiscountLabel = MutableLiveData<String>().apply { postValue("All") }

    /**
     * This is the source list: store and category matching scan it, and buildCouponFilters takes
     * its coupon types from it.
     */
    val allOffers = ArrayList<CHEGOffer>()
    var maxDiscount :Int?
    @JvmField var percentDiscountFilters = ArrayList<CHEGDiscountFilter>()
    @JvmField var rupeeDiscountFilters = ArrayList<CHEGDiscountFilter>()
    var couponFilters = ArrayList<CHEGCouponFilter>()
    var storeFilterOptions = ArrayList<CHEGStoreFilter>()
    var categoryFilterOptions = ArrayList<CHEGCategoryFilter>()
    /**
     * Working list after the store or category stage and the coupon stage. This same list object
     * is handed to offers in several places, so later clear or add calls change what offers holds.
     */
    val filteredOffers = ArrayList<CHEGOffer>()
    /**
     * Baseline copied into filteredOffers at the start of every applyFilters call, so it is the
     * result when no store or category is checked.
     */
    val originalOffers = ArrayList<CHEGOffer>()



    init {
       maxDiscount = null
    }

    // The names CategoryOffersFetch, getStoreOffers, OffersFragment and metro's ViewClickRouter use.
    val storeOffers get() = offers
    /**
     * The argument is cast to ArrayList, so passing any other MutableList implementation throws
     * ClassCastException.
     */
    fun removeUncategorized(list: MutableList<CHEGOffer>) = Companion.removeUncategorized(list as ArrayList<CHEGOffer>)
    fun maxRupeeDiscount(list: MutableList<CHEGOffer>) = Companion.maxRupeeDiscount(list as ArrayList<CHEGOffer>)
    fun reportError(message: String) = reportError(this, message)

    /** The parent of the offer fetches OffersFragment launches; cancelled with the view model. */
    val viewModelJob = kotlinx.coroutines.SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /** Loads a store's offers (GetOfferByStoreId) into offers and the filters. */
    suspend fun fetchStoreOffers(storeId: Int?) = getStoreOffers(this, storeId)

    /** Loads a category's offers (GetOfferByCategoryId) into offers and the filters. */
    suspend fun fetchCategoryOffers(categoryId: Int?) = CategoryOffersFetch(this, categoryId).invokeSuspend()


    companion object{

        // Assigns value, so it must be called on the main thread; the message itself only goes to
        // the log under tag ERR.
        fun reportError(vm: OffersViewModel3, str :String){
            vm.errorShown.value = true
            Log.i("ERR", str.toString())
        }

        // Returns the largest discountAmount among offers whose discountType is exactly "Rs", or
        // null when there are none; for example, Rs offers of 50 and 200 give 200.
        fun maxRupeeDiscount(allOffers: ArrayList<CHEGOffer>):Int? {
            return allOffers.filter { it.discountType == "Rs" }.maxByOrNull { it.discountAmount }?.discountAmount
        }

        // Drops offers whose catId is the empty string, while offers with a null catId stay.
        fun removeUncategorized(list: ArrayList<CHEGOffer>) {
            try {
                list.removeAll { offer -> offer.catId == "" }
            } catch (ex: java.util.ConcurrentModificationException) {
            }
        }
    }

    /**
     * Runs the percent stage on filteredOffers, then the rupee stage on that result, then
     * publishes the outcome; the selected option names also go to the two discount labels.
     */
    fun applyDiscountFilters() {


        // When both option lists are empty, filteredOffers is published unchanged.
        if (percentDiscountFilters.isNotEmpty() || rupeeDiscountFilters.isNotEmpty()) {
            val offersWithPercentFilters = ArrayList<CHEGOffer>()
            val offersWithRupeeFilters = ArrayList<CHEGOffer>()
            val selectedPercentDiscountFilterRange =
                percentDiscountFilters.find { it.isSelected }?.values
            percentDiscountLabel.value = percentDiscountFilters.find { it.isSelected }?.filterName
            if (selectedPercentDiscountFilterRange != null) {
                if (selectedPercentDiscountFilterRange.size == 2) {
                    // "All" is matched by name, so its bounds are never checked.
                    if (percentDiscountFilters.find { it.isSelected }?.filterName == "All") {
                        offersWithPercentFilters.addAll(filteredOffers)
                    } else {
                        // An offer is kept unless it has this stage's discount type and an amount
                        // outside the inclusive bounds. With [20, 40], a 30% offer and any Rs
                        // offer pass, while a 50% offer is dropped.
                        filteredOffers.forEach { offer ->
                            if (offer.discountType == "%" && (offer.discountAmount < selectedPercentDiscountFilterRange[0].toInt() || offer.discountAmount > selectedPercentDiscountFilterRange[1].toInt())) {
                            } else {
                                offersWithPercentFilters.add(offer)
                            }

                        }
                    }
                }
            }
            if (rupeeDiscountFilters.isNotEmpty()) {
                val selectedRupeeDiscountFilterRange =
                    rupeeDiscountFilters.find { it.isSelected }?.values
                rupeeDiscountLabel.value = rupeeDiscountFilters.find { it.isSelected }?.filterName
                if (selectedRupeeDiscountFilterRange != null) {
                    if (selectedRupeeDiscountFilterRange.size == 2) {
                        if (rupeeDiscountFilters.find { it.isSelected }?.filterName == "All") {
                            offersWithRupeeFilters.addAll(offersWithPercentFilters)
                        } else {
                            offersWithPercentFilters.forEach { offer ->
                                if (offer.discountType == "Rs" && (offer.discountAmount < selectedRupeeDiscountFilterRange[0].toInt() || offer.discountAmount > selectedRupeeDiscountFilterRange[1].toInt())) {
                                } else {
                                    offersWithRupeeFilters.add(offer)
                                }
                            }
                        }
                    }
                }
            } else {
                // With no rupee options, the percent stage's result is published as it is.
                offersWithRupeeFilters.addAll(offersWithPercentFilters)
            }
            // toList gives offers a separate copy, unlike the else branch, which hands over
            // filteredOffers itself.
            offers.value = offersWithRupeeFilters.toList()
        }else{
            offers.value = filteredOffers
        }
    }

    /**
     * Splits 0 up to maxValue, rounded up, into five equal ranges. For "1234": 4 digits give power
     * 10000 and magnitude 1000, so 1234 rounds up to 2000 and the increment is 400. That yields
     * All [0, 2000], Under Rs 400 [0, 399], Rs 400 - Rs 800 [400, 800], and so on up to Rs 1600 -
     * Rs 2000. maxValue must be a decimal integer string, or toInt throws NumberFormatException.
     */
    fun buildRupeeDiscountFilters(maxValue: String) {
        rupeeDiscountFilters = ArrayList()
        val maxAmount = maxValue.toInt()
        val ranges = mutableMapOf<String, List<String>>()

        val breakPoints = 5

        // Power of ten with one more digit than maxAmount
        val power = 10.0.pow(maxValue.length).toInt()
        val magnitude = power / 10 // Example: 1000 if maxAmount = 1234

        // Adjust maxAmount to the next higher multiple of magnitude
        val adjustedMaxAmount = maxAmount + if (maxAmount % magnitude == 0) 0 else magnitude - (maxAmount % magnitude)

        // Integer division; for "0" the magnitude is 1 and every bound collapses to 0, so Under Rs
        // 0 gets [0, -1].
        val increment = adjustedMaxAmount.toLong() / breakPoints
        // Add "All" range
        ranges["All"] = listOf("0", adjustedMaxAmount.toString())

        // Create the ranges
        for (i in 1..breakPoints) {
            val rangeStart = (i - 1) * increment
            val rangeEnd = i * increment
            val label = if (i == 1) {
                "Under Rs $rangeEnd"
            } else {
                "Rs $rangeStart - Rs $rangeEnd"
            }
            if (i == 1) {
                // The first range stops one below the increment so its top does not overlap the
                // next range, but the later ranges still share their end points with their
                // neighbours.
                ranges[label] = listOf("0", (rangeEnd - 1).toString())
            } else {
                ranges[label] = listOf(rangeStart.toString(), rangeEnd.toString())
            }
        }
        // mutableMapOf keeps insertion order, so "All" lands at index 0, which the next line
        // selects by default.
        ranges.forEach { (k, v) -> this.rupeeDiscountFilters.add(CHEGDiscountFilter(k, false, v)) }
        this.rupeeDiscountFilters[0].isSelected = true
    }

    /**
     * Keeps offers whose couponType equals a checked option's type, ignoring case, and an offer
     * with a null couponType never matches. Once anything is checked, filteredOffers itself is
     * replaced, so the discount stage afterwards works on the narrowed list.
     */
    fun applyCouponFilters(){
        val temp = ArrayList<CHEGOffer>()
        filteredOffers.forEach{ offer->
            couponFilters.forEach { filter ->
                if ((filter.isChecked)) {
                    if (offer.couponType!=null) {
                        if (offer.couponType?.lowercase() == filter.filterType?.lowercase()) {
                            temp.add(offer)
                        }

                    }
                }
            }
        }
        if (couponFilters.isNotEmpty() && couponFilters.any { it.isChecked }) {
            filteredOffers.clear()
            filteredOffers.addAll(temp)
            offers.value = temp

        } else {
            offers.value = filteredOffers
            couponLabel.value = "All"

        }

        // A partial selection joins the checked types with ", ". When every option is checked, the
        // label shows the type if there is only one option, and "All" otherwise.
        if (couponFilters.filter { it.isChecked }.size < couponFilters.size && couponFilters.any { it.isChecked }) {
            couponLabel.let { it.value = couponFilters.filter { it.isChecked }.joinToString(transform = { it.filterType.toString() }) }
        } else if (couponFilters.filter { it.isChecked }.size == couponFilters.size) {
            if (couponFilters.size == 1) {
                couponLabel.let {
                    it.value =
                        couponFilters.filter { it.isChecked }.joinToString(transform = { it.filterType.toString() })
                }
            } else {
                couponLabel.value = "All"
            }
        }
    }

    /**
     * Appends one option per offer to the existing list, then keeps only the first option for each
     * lowercased type, so options already present keep their checked state over new duplicates.
     */
    fun buildCouponFilters(){


        try {

            for (offer in allOffers) {
                couponFilters.add(
                    CHEGCouponFilter(
                        offer.id,
                        offer.couponType,
                        false
                    )
                )
            }
            // After deduplication there is at most one empty option and at most one null option,
            // so each single remove clears that type entirely.
            couponFilters = couponFilters.distinctBy { it.filterType?.lowercase() } as ArrayList<CHEGCouponFilter>
            couponFilters.remove(couponFilters.find { it.filterType == "" })
            couponFilters.remove(couponFilters.find { it.filterType == null })
            couponsEmpty.value = couponFilters.isEmpty()

        }catch (ex:java.util.ConcurrentModificationException){
        }

    }

    /**
     * Same scheme as the rupee builder with a fixed maximum of 100. The magnitude is 100, so no
     * rounding happens and the increment is 20, giving All [0, 100], Under 20% [0, 19], 20% - 40%
     * [20, 40], up to 80% - 100%.
     */
    fun buildPercentDiscountFilters() {
        percentDiscountFilters = ArrayList()
        val maxAmount = "100".toInt()
        val breakPoints = 5
        val ranges = mutableMapOf<String, List<String>>()
        val power = 10.0.pow(3).toInt()
        val magnitude = power / 10

        // Adjust maxAmount to the next higher multiple of magnitude
        val adjustedMaxAmount = maxAmount + if (maxAmount % magnitude == 0) 0 else magnitude - (maxAmount % magnitude)

        val increment = adjustedMaxAmount.toLong() / breakPoints

        // Add "All" range
        ranges["All"] = listOf("0", (increment * breakPoints).toString())

        // Create the ranges
        for (i in 1..breakPoints) {
            val rangeStart = (i - 1) * increment
            val rangeEnd = i * increment
            val label = if (i == 1) {
                "Under $rangeEnd%"
            } else {
                "$rangeStart% - $rangeEnd%"
            }
            if (i == 1) {
                ranges[label] = listOf("0", (rangeEnd - 1).toString())
            } else {
                ranges[label] = listOf(rangeStart.toString(), rangeEnd.toString())
            }
        }
        ranges.forEach { (k, v) -> this.percentDiscountFilters.add(CHEGDiscountFilter(k, false, v)) }
        this.percentDiscountFilters[0].isSelected = true
    }



    /**
     * Each call recomputes from originalOffers and allOffers rather than from the previous
     * filtered result, so selections can be relaxed as well as tightened.
     */
    fun applyFilters(){
        if (filterType != "store") {
            filteredOffers.clear()
            filteredOffers.addAll(originalOffers)

            val selectedStores = storeFilterOptions.filter { it.isChecked }
            val count = selectedStores.size
            val label: String?
            storeFilters = ArrayList(selectedStores)
            // The label shows up to three names and then a count, so five checked stores give "A,
            // B, C + 2 more"; a count of 1 takes the else branch.
            label = when {
                count < 3 -> when (count) {
                    0 -> "All"
                    2 -> {
                        storeFilters.let { "${it[0].siteName}, ${it[1].siteName}" }
                    }
                    else -> {
                        storeFilters[0].siteName
                    }
                }
                count == 3 -> {
                    storeFilters.let { "${it[0].siteName}, ${it[1].siteName}, ${it[2].siteName}" }
                }
                else -> {
                    storeFilters.let { "${it[0].siteName}, ${it[1].siteName}, ${it[2].siteName} + ${count - 3} more" }
                }
            }
            storeLabel.value = label
            if (count != 0) {
                filteredOffers.clear()
                allOffers.forEach { offer ->
                    if (storeFilters.any { filter -> offer.merchantName?.contains(filter.siteName ?: "", false) == true }) {
                        filteredOffers.add(offer)
                    }
                }
            }
            offers.value = filteredOffers
            // The coupon stage runs only when options exist; the discount stage always runs last
            // and sets the final offers.
            if (couponFilters.isNotEmpty()) {
                applyCouponFilters()
            }
            applyDiscountFilters()
        }else{
            filteredOffers.clear()
            filteredOffers.addAll(originalOffers)
            val selectedCategories = categoryFilterOptions.filter { it.isChecked }
            val count = selectedCategories.size
            val label: String?
            categoryFilters = ArrayList(selectedCategories)
            label = when {
                count < 3 -> when (count) {
                    0 -> "All"
                    2 -> {
                        categoryFilters.let { "${it[0].categoryName}, ${it[1].categoryName}" }
                    }
                    else -> {
                        categoryFilters[0].categoryName
                    }
                }
                count == 3 -> {
                    categoryFilters.let { "${it[0].categoryName}, ${it[1].categoryName}, ${it[2].categoryName}" }
                }
                else -> {
                    categoryFilters.let { "${it[0].categoryName}, ${it[1].categoryName}, ${it[2].categoryName} + ${count - 3} more" }
                }
            }
            // The category summary also goes to storeLabel.
            storeLabel.value = label
            if (count != 0) {
                filteredOffers.clear()
                allOffers.forEach { offer ->
                    if (offer.catId != null) {
                        // catId is a comma-separated id list compared by exact string, so "4,12"
                        // matches category 12 but not 1 or 2, and spaces around the commas would
                        // prevent a match.
                        val strFound = offer.catId!!.split(",")
                        if (categoryFilters.any { filter -> strFound.any { it == filter.id.toString() } })
                            filteredOffers.add(offer)
                    }
                }
            }
            offers.value = filteredOffers
            if (couponFilters.isNotEmpty()) {
                applyCouponFilters()
            }
            applyDiscountFilters()
        }
    }


}
