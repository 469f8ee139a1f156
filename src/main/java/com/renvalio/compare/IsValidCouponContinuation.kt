/*
 * Checks a coupon code together with a card number and PIN against the gift card service and
 * reports the outcome to GiftCardNotifyViewModel. run makes the request, then switches to the main
 * dispatcher and lets one of three nested handlers act. The result handler runs on a response, and
 * an error handler runs when the call or the result handling throws. Every path that touches the
 * view model runs on Dispatchers.Main.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.GiftCardApi
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

internal class IsValidCouponContinuation(
    private val viewModel: GiftCardNotifyViewModel,
    private val couponCode: String,
    private val cardNumber: String,
    private val pinCode: String
) {
    suspend fun run() {
        try {
            // Network failures come out of this call as IOException and are caught before the
            // general Exception clause, so they are logged without a stack trace.
            val response = ApiServiceFactory.create(
                false,
                GiftCardApi::class.java,
            )
                .validateUserCouponCode(couponCode, cardNumber, pinCode)
            // withContext rethrows failures from the result handler, so those also end up in the
            // catch blocks below.
            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                IsValidCouponResultCoroutine(response, viewModel).run()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                IsValidCouponErrorCoroutine(viewModel).run()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                IsValidCouponExceptionCoroutine(e, viewModel).run()
            }
        }
    }

    private class IsValidCouponResultCoroutine(
        private val response: Response<CHEGVoucher>,
        private val viewModel: GiftCardNotifyViewModel
    ) {
        fun run() {
            if (response.isSuccessful) {
                // Published as a list of at most one voucher, so a successful response with no
                // body yields an empty list.
                val vouchers = ArrayList<CHEGVoucher>()
                val item: CHEGVoucher? = response.body()
                if (item != null) {
                    vouchers.add(item)
                }
                viewModel.vouchers.value = vouchers
            } else {
                viewModel.logError("Error : " + response.message() + " ")
            }
        }
    }

    private class IsValidCouponErrorCoroutine(
        private val viewModel: GiftCardNotifyViewModel
    ) {
        fun run() {
            viewModel.logError("Error :")
        }
    }

    private class IsValidCouponExceptionCoroutine(
        private val e: Exception,
        private val viewModel: GiftCardNotifyViewModel
    ) {
        /**
         * Prints the stack trace first, then logs the same message as the IOException path.
         */
        fun run() {
            e.printStackTrace()
            viewModel.logError("Error :")
        }
    }
}
