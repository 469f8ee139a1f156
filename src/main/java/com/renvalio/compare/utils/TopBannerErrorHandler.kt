package com.renvalio.compare.utils

/**
 * This also runs when the success handler or its callback throws.
 */
class TopBannerErrorHandler(
    private val callback: BannerListCallback
) {
    fun execute() {
        // Any other failure: report an empty result
        callback.onResult("")
    }
}
