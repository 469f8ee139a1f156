package com.renvalio.compare.utils

/**
 * This also runs when the success handler or its callback throws.
 */
class ScratchCardErrorHandler(
    private val callback: ResultCallback
) {
    fun execute() {
        // Any other failure: report an empty result
        callback.onResult("")
    }
}
