/*
 * Prints the stack trace of a failed popular-search fetch, then logs a generic error.
 */
package com.renvalio.compare

fun PopularSearchExceptionHandler(e: Exception, viewModel: CHEGSearchViewModel) {
    e.printStackTrace()
    viewModel.logError("Error :")
}
