package com.renvalio.compare.utils

/**
 * Receives the scratch-card reply (GetScratchCard) as a JSON string; "" when the call failed.
 */
fun interface ResultCallback {
    fun onResult(result: String)
}
