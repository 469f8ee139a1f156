/*
 * Prints the exception's stack trace, then logs a fixed error text on the home view model.
 */
package com.renvalio.compare

class TrendingCategoriesExceptionHandler(
    private val exception: Exception,
    private val viewModel: CHEGHomeViewModel
) {

    fun handle() {
        exception.printStackTrace()
        viewModel.logError("Error :")
    }
}
