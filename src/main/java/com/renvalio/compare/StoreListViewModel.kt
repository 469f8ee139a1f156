/*
 * Holds the state of the store list screen, including paging fields, the stores LiveData and an
 * exception handler. fetchStores and search pass this instance to helper objects, which can reach
 * its public mutable fields. setFavouriteStore launches on the IO dispatcher in viewModelScope. It
 * serialises a CHEGFavouriteStore to JSON, encrypts it with AesCrypto, wraps it with a timestamp
 * in a CHEGPostRequest and posts it. Every failure path switches to the main thread and ends in
 * logError.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.api.FavouriteStoreInsertApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.store.CHEGCaterogisedStore
import com.renvalio.compare.network.model.store.CHEGFavouriteStore
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StoreListViewModel : ViewModel() {
    val storeRepository = com.bumptech.glide.manager.StoreRepository(3)
    val viewModelJob = kotlinx.coroutines.Job()
    val stores = MutableLiveData<List<CHEGCaterogisedStore>>()
    val storeList : ArrayList<CHEGCaterogisedStore> = arrayListOf()
    @JvmField var isLoading: Boolean = false
    var isEnded: Boolean = false
    var currentPage: Int = 1
    val favouriteResult = MutableLiveData<Boolean>()
    val exceptionHandler = StoreExceptionHandler()
    /**
     * Because its key is CoroutineExceptionHandler, adding it to a context replaces any other
     * handler there. Any exception that escapes a coroutine launched with it is only printed, so
     * the exception does not reach the thread's default handler.
     */
    class StoreExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()

        }
    }




    /**
     * Returns at once; the caller gets no result, because success is ignored and failures are only
     * logged.
     */
    fun setFavouriteStore( id: Int?, name:String, isFav: Int?) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {

            try {
                // Generate timestamp
                val timestamp = try {
                    // The pattern yields 14 digits, from year down to second, in the device's
                    // default time zone.
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).apply {
                        isLenient = true
                    }.format(Date())
                } catch (e: Exception) {
                    ""
                }

                // Serialize and encrypt the store data
                val gson = Gson()
                val jsonData = gson.toJson(
                    CHEGFavouriteStore(id,
                        name,
                        isFav)
                )
                // Only the JSON is encrypted; the timestamp is passed to CHEGPostRequest as it was
                // formatted.
                val encryptedData = AesCrypto.encrypt(jsonData)
                // Wrap encrypted data in the request model
                val requestBody = CHEGPostRequest(
                    timestamp,
                    encryptedData
                )

                // Perform the API call
                val response = ApiServiceFactory.create(false, FavouriteStoreInsertApi::class.java)
                    .insertFavouriteStore(requestBody)

                // Handle the response on the main thread
                withContext(Dispatchers.Main) {
                    // Retrofit counts codes 200 to 299 as successful; any other code is logged
                    // with its number.
                    if (!response.isSuccessful) {
                        logError(message = "Error : ${response.raw().code} ")
                    }
                }
            } catch (e: IOException) {
                // Network failures from the call land here before the general Exception branch,
                // though both branches log the same text.
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError(message = "Error ")
                }
            } catch (e: Exception) {
                // Other unexpected exceptions
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError(message = "Error ")
                }
            }

        }
    }

    /** True once a page came back with no stores in any category. */
    val isLastPage: Boolean get() = isEnded

    /** Loads the next page of stores by category (GetAllStoresOnCategory) into stores. */
    suspend fun fetchStores() = CallGetStoreListJob(this).callGetStoreList()

    /** Searches stores by name (SearchStoresOnCategory) into stores. */
    suspend fun search(query: String) {
        // A new StoreSearchCoroutine is built for each call and runs in the caller's coroutine.
        StoreSearchCoroutine(this, query).execute()
    }

    fun logError(message: String) {
        // Errors go only to Logcat at info level under the tag ERR; nothing is posted to LiveData.
        Log.i("ERR", message)
    }

}
