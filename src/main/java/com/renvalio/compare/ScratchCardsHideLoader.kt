package com.renvalio.compare

class ScratchCardsHideLoader(
    private val viewModel: CHEGGiftCardPreviewViewModel
) {
    
    /**
     * I/O failures end loading through the same failure notification as other errors.
     */
    fun hide() {
        viewModel.voucherHistory.notifyLoadFailed()
    }
}
