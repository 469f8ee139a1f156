/*
 * Prints the caught exception's stack trace, then logs a fixed error message.
 */
package com.renvalio.compare

class RecentlySearchedExceptionHandler(private val viewModel: CompareViewModel, private val ex: Exception) {
    fun run() {
        ex.printStackTrace()
        viewModel.logError("Error :")
    }
}
