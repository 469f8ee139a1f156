/*
 * Sends product info to a server in the background. insertProduct turns the request into JSON,
 * passes it through AesCrypto.encrypt, wraps the result with a timestamp in a CHEGPostRequest and
 * calls insertProductInfo on the IO dispatcher. Outcomes are only logged, on the main dispatcher.
 * The inner try blocks catch failures of the call, and exceptionHandler covers anything thrown
 * outside them.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.api.ProductInfoApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProductViewModel : ViewModel() {


    val storeRepository = com.bumptech.glide.manager.StoreRepository(1)

    /**
     * Added to the launch context below so uncaught errors are printed instead of going to default
     * handling.
     */
    val exceptionHandler = ProductExceptionHandler()

    fun insertProduct(data: CHEGProductInfoRequest) {
        Log.e("insertProduct", ":" + data)
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // Stays empty if formatting fails; the request is still sent.
            var dateTime = ""
            try {

                // Gives a 14-digit local timestamp, from year down to seconds.
                val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
                dateFormat.setLenient(true)
                dateTime = dateFormat.format(Date())

            } catch (e: Exception) {
            }

            try {

                val fakeParam = AesCrypto.encrypt(Gson().toJson(data))
                val request = CHEGPostRequest(dateTime, fakeParam)
                val response = androidx.activity.ApiServiceFactory.create(false, ProductInfoApi::class.java)
                    .insertProductInfo(
                        request
                    )
                withContext(Dispatchers.Main) {
                    // Only failures are logged, with the HTTP status code of the raw response.
                    if (response.isSuccessful) {
                        // Nothing to do on success
                    } else {
                        Log.i("ERR", "Error : " + response.raw().code + " ")
                    }
                }
            } catch (ex: IOException) {
                // IOException is caught before the general Exception, so network failures log a
                // message without a stack trace.
                withContext(Dispatchers.Main) {
                    Log.i("ERR", "Error :")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    Log.i("ERR", "Error :")
                }
            }
        }
    }


}
