/*
 * Resets voucher history when the scratch-card fetch fails with an IOException.
 */
package com.renvalio.compare

class ScratchCardsHideLoader(
    private val viewModel: GiftCardNotifyViewModel
) {
    
    fun hide() {
        viewModel.voucherHistory.resetValue()
    }
}
