/*
 * Loads offers page by page on the IO dispatcher and publishes the growing list through
 * offersLiveData on the main thread. isLoading keeps requests from overlapping, and hasMorePages,
 * once true, stops all further loading; both are cleared or set on the main thread after a
 * response. Uncaught failures go to CoroutineExceptionLogger, which only prints them.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.api.OfferApi
import com.renvalio.compare.network.model.offers.CHEGCategoriedOffer
import com.renvalio.compare.utils.SingleLiveEvent
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class OfferListViewModel : ViewModel() {
    private var isLoading = false
    private var hasMorePages = false
    private val homeRepository = androidx.core.app.HomeRepository()
    val offersLiveData = MutableLiveData<List<CHEGCategoriedOffer>>()
    /**
     * Holds every accepted page, and offersLiveData is given this same list instance, so later
     * pages are appended to what observers already hold.
     */
    private val offers = ArrayList<CHEGCategoriedOffer>()
    /**
     * Next page to request, starting at 1 and advanced only after an HTTP 200 response.
     */
    var page = 1

    val exceptionHandler = CoroutineExceptionLogger()

    init {
        SingleLiveEvent<Any>()
    }

    fun loadOffers() {
        // A call while a request is running, or after paging has stopped, does nothing.
        if (!isLoading && !hasMorePages) {
            isLoading = true
            viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                try {
                    val api = androidx.activity.ApiServiceFactory.create(false, OfferApi::class.java)
                    // The page number advances only once the response is known to be successful.
                    val response = api.getAllOffersOnCategory(page)
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful && response.raw().code == HttpURLConnection.HTTP_OK) {
                            page++
                            val data = response.body()
                            if (data != null) {
                                if (data.isNotEmpty()) {
                                    // Stop paging once a page comes back without any offer details
                                    hasMorePages = data.all { it.offerdetails.isNullOrEmpty() }
                                    if (!hasMorePages) {
                                        offers.addAll(data)
                                        offersLiveData.value = offers
                                    }
                                } else {
                                    // An empty or null body resets offersLiveData through
                                    // LiveDataHelper but does not stop paging, so the next call
                                    // asks for the following page.
                                    LiveDataHelper.reset(offersLiveData)
                                }
                            } else {
                                LiveDataHelper.reset(offersLiveData)
                            }
                        }
                        // This also runs for non-200 responses, which leave page unchanged, so the
                        // same page is requested again next time.
                        isLoading = false
                    }
                } catch (ie: IOException) {
                    withContext(Dispatchers.Main) {
                        ie.printStackTrace()
                        isLoading = false
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                        isLoading = false
                    }
                }
            }
        }
    }

    class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
