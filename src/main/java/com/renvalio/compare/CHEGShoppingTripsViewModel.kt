/*
 * Loads the user's shopping trips and exposes them, with error and loading flags, as LiveData for
 * the screen to observe. getShoppingTrips makes the network call on the IO dispatcher, then
 * switches to the main thread to publish either the list or an error through showError. refresh
 * starts the loads again. A failure reaches the UI only as errorState becoming true; the message
 * text is only logged.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.api.RedeemApi
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CHEGShoppingTripsViewModel : ViewModel() {

    val homeRepository = androidx.core.app.HomeRepository()
    val shoppingTrips = MutableLiveData<List<CHEGShoppingTrip>>()
    val scratchCards = MutableLiveData<List<CHEGScratchCard>>()

    val exceptionHandler = ShoppingTripsExceptionHandler()

    val errorState = MutableLiveData<Boolean>()
    val repository = RenvalioDbHelper(RenvalioApplication.applicationContext())
    val isLoading = MutableLiveData<Boolean>()

    /** Where the scratch-card requests run: this view model's scope, on IO, with exceptionHandler. */
    val fetchScope: CoroutineScope
        get() = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO + exceptionHandler)

    /**
     * Receives exceptions that escape a coroutine started with this handler and only prints their
     * stack trace, so an uncaught failure is logged instead of crashing the app; it does not set
     * errorState.
     */
    class ShoppingTripsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Sets LiveData.value, so it must run on the main thread. The loads start again only from the
     * error page's retry (or the next resume).
     */
    fun showError(msg: String) {
        // The message goes only to the log; the UI reads just the boolean in errorState.
        Log.i("ERR",msg)
        errorState.value = true
    }

    fun getShoppingTrips() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                repository.getCheggUserId()
                val response =
                    ApiServiceFactory.create(false, RedeemApi::class.java).getUserShoppingTrips("BMRCL")

                // LiveData values are set here on Main, so the response is handled on the main
                // thread after the request has finished on IO.
                withContext(Dispatchers.Main + exceptionHandler) {
                    if (response.isSuccessful) {
                        // A successful response with a code other than 200, such as 204, leaves
                        // shoppingTrips unchanged and shows no error.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            shoppingTrips.value = response.body()
                        }
                    } else {
                        showError("Error : ${response.message()} ")
                    }
                }
            } catch (e: IOException) {
                // Network failures (IOException) and any other exception end in the same error
                // state, which is set from the main thread.
                withContext(Dispatchers.Main) {
                    showError("Error : ")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    showError("Error : ")
                }
            }
        }
    }

    fun refresh() {
        getShoppingTrips()
        // The scratch card load runs as its own coroutine in fetchScope
        getScratchCards()
    }
}
