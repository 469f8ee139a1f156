package com.renvalio.compare.utils

/**
 * This only runs for I/O failures other than an unknown host, which is caught earlier.
 */
class TopBannerIoErrorHandler(
    private val callback: BannerListCallback
) {
    fun execute() {
        // I/O failure: report an empty result
        callback.onResult("")
    }
}
