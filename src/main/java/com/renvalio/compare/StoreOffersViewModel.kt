/*
 * Loads store offers on an IO coroutine and publishes the results to the UI through
 * SingleLiveEvent fields, logging any failure. fetchStoreOffers calls the repository, checks the
 * response and posts its body to storeOffers only after switching back to the main dispatcher.
 * fetchLocalOffers passes this view model to a separate coroutine helper. Throwables not caught
 * inside either launch go to the private handler, which prints them.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.network.model.home.CHEGRewardPWA
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.utils.SingleLiveEvent
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreOffersViewModel : ViewModel() {

    private val homeRepository = androidx.core.app.HomeRepository();
    val offersAndAnalyticsRepository = com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository();
    /**
     * Added to each launch context, so uncaught exceptions are printed here instead of going to
     * the thread's default handler.
     */
    private val exceptionHandler = ExceptionHandler()

    init {
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
    }

    val localOffers: SingleLiveEvent<List<CHEGLocalOffers>> = SingleLiveEvent<List<CHEGLocalOffers>>()
    val rewardOffer: SingleLiveEvent<CHEGRewardPWA> = SingleLiveEvent<CHEGRewardPWA>()
    /**
     * The list is nullable because a null or empty body is published as null.
     */
    val storeOffers: SingleLiveEvent<List<CHEGStoreOffers>?> = SingleLiveEvent<List<CHEGStoreOffers>?>()
    fun fetchStoreOffers(storeRequestId: String, storeSource: String, rewardOfferId: String) {
        // The repository call runs on IO. The result is published only after the switch to Main
        // below.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
               val customerWithRequestResponse = homeRepository.getRewardDescription(storeRequestId, storeSource, rewardOfferId);

                withContext(Dispatchers.Main) {
                    // A failed response is only logged, and storeOffers keeps its old value.
                    if (!customerWithRequestResponse.isSuccessful) {
                       this@StoreOffersViewModel.logError("Error : ${customerWithRequestResponse.message()}" + " ");
                    } else // success
                    {
                        // Only code 200 publishes anything. For example, a successful 204 falls
                        // into the empty else branch and leaves storeOffers unchanged.
                        when (customerWithRequestResponse.code()) {
                            200 -> {
                                // Both a null body and an empty list [] become null, so observers
                                // test one case.
                                if (customerWithRequestResponse.body() == null || customerWithRequestResponse.body()!!.isEmpty()) {
                                    storeOffers.setValue(null)
                                } else {
                                    storeOffers.setValue(customerWithRequestResponse.body())
                                }
                            }

                            else -> {}
                        }
                    }
                }
            } catch (exception: IOException) {
                // IOException is caught before the general Exception. Either way, only a generic
                // message is logged.
                withContext(Dispatchers.Main) {
                    logError("Error :")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()

                   this@StoreOffersViewModel.logError("Error :")
                }
            }
        }
    }

    /** Fetches a clo/story offer by id (GetCLOCoupons) into localOffers. */
    fun fetchLocalOffers(id: Int) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // There is no try here, so anything fetch throws reaches exceptionHandler.
            GetLocalOffersCoroutine(this@StoreOffersViewModel, id).fetch()
        }
    }

    fun logError(s: String) {
        Log.e("ERR",s)
    }

    /**
     * Keyed by CoroutineExceptionHandler, so adding it to a context with + installs it as that
     * context's handler.
     */
    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

}
