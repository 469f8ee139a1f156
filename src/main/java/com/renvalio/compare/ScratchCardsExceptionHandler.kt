/*
 * Prints the caught exception's stack trace, then resets the view model's voucher history.
 */
package com.renvalio.compare

class ScratchCardsExceptionHandler(
    private val exception: Exception,
    private val viewModel: GiftCardNotifyViewModel
) {
    
    fun handle() {
        exception.printStackTrace()
        viewModel.voucherHistory.resetValue()
    }
}
