/*
 * Applies a voucher response to the view model. On HTTP 200 it replaces pending, publishes the
 * body as voucher history and counts the unexpired vouchers into progress. Any other successful
 * code changes nothing, and an unsuccessful response resets voucher history.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import com.renvalio.compare.utils.AppUtils
import retrofit2.Response

class ScratchCardsResponseHandler(
    private val response: Response<List<CHEGVoucher>>,
    private val viewModel: GiftCardNotifyViewModel
) {
    
    fun handle() {
        if (response.isSuccessful) {
            val responseData: Any? = response.raw().code
            when (responseData) {
                200 -> {
                    // Clearing first keeps pending limited to this response's vouchers; a null
                    // body leaves it empty.
                    viewModel.pending.clear()
                    response.body()?.let { viewModel.pending.addAll(it) }
                    (viewModel.voucherHistory as MutableLiveData<List<CHEGVoucher>?>).value = response.body()
                    var progress = 0
                    response.body()?.forEach {
                        // Vouchers with no end date are not counted. Given three vouchers, one
                        // expired and one with no end date, progress ends at 1.
                        val endDate = it.endDate ?: return@forEach
                        if (!AppUtils.isExpired(endDate)) {
                            progress += 1
                        }
                    }
                    viewModel.progress.value = progress
                }
            }
        } else {
            val responseData: Any? = response.raw().message
            viewModel.voucherHistory.resetValue()
        }
    }
}
