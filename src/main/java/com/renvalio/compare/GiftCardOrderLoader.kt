/*
 * Loads a gift-card order by its pay-order id, decrypts the returned payload and parses it into a
 * ChegGiftCardOrder on the view model's order value. The network call runs in the caller's
 * coroutine context, while parsing, error logging and stack traces run on the main dispatcher.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class GiftCardOrderLoader(private val viewModel: GiftCardNotifyViewModel, private val orderId: String) {

    suspend fun load() {
        try {
            val response = ApiServiceFactory.create(false, GiftCardApi::class.java).getGiftCardOrderByPayOrderId(orderId)

            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // The TypeToken carries the target type to Gson, and decryption takes the
                    // body's data and requestdate fields, passing null for both when the body is
                    // null.
                    val type = object : TypeToken<ChegGiftCardOrder>() {}.type
                    viewModel.order.value = Gson().fromJson(
                        AesCrypto.decrypt(
                            response.body()?.data,
                            response.body()?.requestdate
                        ), type
                    )
                } else {
                    // Non-2xx responses log the raw HTTP status message and do not parse anything.
                    viewModel.logError("Error : ${response.raw().message} ")
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }
}
