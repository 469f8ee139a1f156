/*
 * Logs a fixed error message through the compare view model's logError.
 */
package com.renvalio.compare

class RecentlySearchedErrorHandler(private val viewModel: CompareViewModel) {
    fun run() {
        viewModel.logError("Error :")
    }
}
