package com.renvalio.compare.utils

/**
 * This gives the same empty string as a non-2xx response, so callers cannot tell them apart.
 */
class TopBannerUnknownHostHandler(
    private val callback: BannerListCallback
) {
    fun execute() {
        // Host could not be resolved: report an empty result
        callback.onResult("")
    }
}
