/*
 * Places a gift card order through the view model's repository and reports the outcome through
 * LiveData. A 200 reply publishes its body to orderResponse. Any other reply, an IOException or
 * any other exception sets errorFlag to true instead. The repository call runs in the caller's
 * context, and only the LiveData writes move to the main thread.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.giftcard.CHEGOrder
import com.renvalio.compare.network.model.giftcard.CHEGOrderResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun GiftCardNotifyViewModel.getOrderId(chegOrder: CHEGOrder) {
    try {
        val response = repository.placeOrder(chegOrder)
        Log.e("chegOrder", ":$chegOrder")
        // LiveData.value may only be set on the main thread, so every write in this function goes
        // through Dispatchers.Main.
        withContext(Dispatchers.Main + exceptionHandler) {
            if (response.isSuccessful) {
                // A successful reply with a code other than 200, such as 204, sets errorFlag
                // rather than publishing a body.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    (orderResponse as MutableLiveData<CHEGOrderResponse?>).value = response.body()
                } else {
                    errorFlag.value = true
                }
            } else {
                val error = response.message()
                errorFlag.value = true
            }
        }
    } catch (e: IOException) {
        // IOException is caught before the general case, so network failures set the flag without
        // printing a stack trace.
        withContext(Dispatchers.Main) {
            errorFlag.value = true
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            errorFlag.value = true
        }
    }
}
