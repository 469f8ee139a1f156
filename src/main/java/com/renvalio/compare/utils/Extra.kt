package com.renvalio.compare.utils

/**
 * Receives the top-stores reply (TopStoresPlain) as a JSON string; "" when the call failed.
 */
fun interface Extra {
    fun onResult(result: String)
}
