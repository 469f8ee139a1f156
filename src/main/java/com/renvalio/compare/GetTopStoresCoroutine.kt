/*
 * Fetches top stores from StoreApi and switches to the main dispatcher to publish the response
 * body to viewModel.stores. Failures are only logged.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.api.StoreApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getTopStores(viewModel: StoreViewModel){
    try {
        val storeApi: StoreApi = androidx.activity.ApiServiceFactory.create(false, StoreApi::class.java)

        val storeResponse = storeApi.getTopStores("BMRCL")
        //Main Thread

        withContext(Dispatchers.Main) {

            if (storeResponse.isSuccessful) {
                // Set on Main because LiveData.value must be written on the main thread; a
                // successful response with a null body sets stores to null.
                viewModel.stores.value = storeResponse.body()
            } else {
                Log.i("ERR", "Error : ${storeResponse.message()} ")
            }
        }

    } catch (ex: IOException) {
        withContext(Dispatchers.Main) {
            Log.i("ERR", "Error ")

        }
    } catch (ex: java.lang.Exception) {
        withContext(Dispatchers.Main) {
            ex.printStackTrace()
            Log.i("ERR", "Error ")

        }
    }
}
