package com.renvalio.compare.utils

/**
 * Receives the top-banners reply (TopBannersplain) as a JSON string; "" when the call failed.
 */
fun interface BannerListCallback {
    fun onResult(result: String)
}
