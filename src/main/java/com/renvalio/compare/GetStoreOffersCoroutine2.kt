/*
 * Fetches a store's offers over the network and then, on the main thread, updates the view model.
 * The offer lists are replaced and either the filter options are rebuilt or the current filters
 * are applied again. HTTP, network and other failures are all passed to reportError.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OfferApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getStoreOffers(vm: OffersViewModel3, storeId: Int?) {
  try {
    val retrofitInterface = ApiServiceFactory.create(false, OfferApi::class.java)
    val response = retrofitInterface.getOffersByStoreId(
      "BMRCL",
      storeId.toString()
    )
    // The view model's lists and observable values are only changed on the main thread. The
    // request itself runs on the caller's dispatcher.
    withContext(Dispatchers.Main) {
      if (response.isSuccessful) {
        // isSuccessful is true for any 2xx status. A 2xx status other than 200, such as 204, sets
        // errorShown instead of loading offers.
        if (response.code() == HttpURLConnection.HTTP_OK) {
          val list = response.body()?.sitesCoupons
          vm.allOffers.clear()
          list?.let { OffersViewModel3.removeUncategorized(it) }
          vm.allOffers.addAll(list!!)
          vm.originalOffers.clear()
          vm.originalOffers.addAll(list)
          // With no filters selected, the filter options and discount range are rebuilt from the
          // new list. Otherwise the existing selection is applied to the new data.
          if (vm.filteredOffers.isEmpty()) {
            vm.maxDiscount = OffersViewModel3.maxRupeeDiscount(list)
            vm.storeOffers.value = list
            vm.buildPercentDiscountFilters()
            vm.buildCouponFilters()
            vm.maxDiscount?.let { vm.buildRupeeDiscountFilters(it.toString()) }
          } else {
            vm.applyFilters()
          }
        } else {
          vm.errorShown.value = true
        }
      } else {
        OffersViewModel3.reportError(vm, "Error : ${response.message()} ")
      }
    }
  } catch (e: IOException) {
    withContext(Dispatchers.Main) {
      OffersViewModel3.reportError(vm, "Error ")
    }
  } catch (e: Exception) {
    withContext(Dispatchers.Main) {
      e.printStackTrace()
      OffersViewModel3.reportError(vm, "Error ")
    }
  }
}
