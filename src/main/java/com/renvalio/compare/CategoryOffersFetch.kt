/*
 * Fetches the offers for one category over the network, then updates the view model's offer lists
 * and filters on the main thread. The request runs in the caller's coroutine context. Handling the
 * result and reporting errors switch to Dispatchers.Main, where LiveData setValue is allowed. The
 * new list goes through removeUncategorized and is then copied into both allOffers and
 * originalOffers. After that, the filters are either rebuilt or reapplied.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OfferApi
import com.renvalio.compare.network.model.home.CHEGOffer
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CategoryOffersFetch(
    private val offersViewModel: OffersViewModel3, private val categoryId: Int?
) {
    suspend fun invokeSuspend() {
        try {
            offersViewModel.repository.getCheggUserId()
            val apiInterface = ApiServiceFactory.create(
                false, OfferApi::class.java
            )
            val merchantId = "BMRCL"
            val response =
                apiInterface.getOffersByCategoryId(merchantId, categoryId)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Retrofit counts any 2xx code as successful, but only 200 loads offers, so a
                    // 204 reply sets errorShown instead.
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        // A null body fails this cast, and the generic catch below reports it as
                        // an error.
                        val newOffers: MutableList<CHEGOffer> =
                            response.body() as ArrayList<CHEGOffer>
                        offersViewModel.allOffers.clear()
                        offersViewModel.removeUncategorized(newOffers)
                        offersViewModel.allOffers.addAll(newOffers)

                        offersViewModel.originalOffers.clear()
                        offersViewModel.originalOffers.addAll(newOffers)

                        // With no active filters, the discount ceiling and every filter choice are
                        // rebuilt from the new list; otherwise the current filters are reapplied
                        // to the refreshed lists.
                        if (offersViewModel.filteredOffers.isEmpty()) {
                            offersViewModel.maxDiscount =
                                offersViewModel.maxRupeeDiscount(newOffers)
                            offersViewModel.offers.setValue(newOffers)
                            offersViewModel.buildPercentDiscountFilters()
                            offersViewModel.buildCouponFilters()

                            // Rupee filters are built only when maxRupeeDiscount returned a
                            // non-null value.
                            offersViewModel.maxDiscount?.let {
                                offersViewModel.buildRupeeDiscountFilters(
                                    it.toString()
                                )
                            }
                        } else {
                            offersViewModel.applyFilters()
                        }
                    } else {
                        offersViewModel.errorShown.setValue(true)
                    }
                } else {
                    offersViewModel.reportError("Error : " + response.raw().message + " ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                offersViewModel.reportError("Error ")

            }
        } catch (e2: Exception) {
            e2.printStackTrace()
            withContext(Dispatchers.Main) {
                offersViewModel.reportError("Error ")
            }
        }
    }
}
