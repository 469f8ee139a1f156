/*
 * Prints the caught exception's stack trace, then shows a fixed error message.
 */
package com.renvalio.compare

class StoreOffersExceptionHandler(private val viewModel: OffersViewModel, private val ex: Exception) {
    fun run() {
        ex.printStackTrace()
        viewModel.showError("Error :")
    }
}
