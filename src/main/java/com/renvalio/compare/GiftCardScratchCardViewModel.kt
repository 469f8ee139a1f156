/*
 * Loads the gift cards for one store on the IO dispatcher and publishes them through giftCards on
 * the main thread. fetchGiftCardDetail runs in viewModelScope, so the request is cancelled when
 * the ViewModel is cleared. Only a 200 response updates the list. Error responses and caught
 * exceptions are only logged, leaving the previous value in place.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.api.RedeemApi
import com.renvalio.compare.network.model.giftcard.GiftCard
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GiftCardScratchCardViewModel : ViewModel() {
    private val homeRepository: androidx.core.app.HomeRepository = androidx.core.app.HomeRepository()
    val giftCards = MutableLiveData<List<GiftCard>>()

    /**
     * One handler instance is shared by the launch and by the main-thread switch; it only prints
     * stack traces of exceptions that escape the try blocks below.
     */
    private val exceptionHandler = GiftCardExceptionHandler()

    private class GiftCardExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }

    fun fetchGiftCardDetail(storeId: String) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                // creates the API service and requests the gift cards of the store
                val response = ApiServiceFactory.create(false, RedeemApi::class.java).getGiftCardOnStoreId(storeId)
                withContext(Dispatchers.Main + exceptionHandler) {
                    if (response.isSuccessful) {
                        // A successful response with another 2xx code, such as 204, falls through
                        // and leaves giftCards unchanged; 200 assigns the body, which may be null.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            giftCards.value = response.body()
                        }

                    } else {
                        Log.i("ERR", "Error : ${response.message()} ")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    Log.i("ERR", "Error : ")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.i("ERR", "Error : ")
                }
            }
        }
    }
}
