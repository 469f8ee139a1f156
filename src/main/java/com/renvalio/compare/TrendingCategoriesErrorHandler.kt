/*
 * Logs a fixed error text on the home view model, with no exception details.
 */
package com.renvalio.compare

class TrendingCategoriesErrorHandler(private val viewModel: CHEGHomeViewModel) {

    fun handle() {
        viewModel.logError("Error :")
    }
}
