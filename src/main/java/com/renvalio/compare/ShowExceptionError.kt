/*
 * Prints the exception's stack trace, then shows a generic error message.
 */
package com.renvalio.compare

class ShowExceptionError(private val viewModel: OffersViewModel, private val exception: Exception) {
    suspend fun run() {
        exception.printStackTrace()
        viewModel.showError("Error : ")
    }
}
