/*
 * Logs a fixed error on the view model when the popular-search fetch fails with an IOException.
 */
package com.renvalio.compare

fun PopularSearchIoErrorHandler(viewModel: CHEGSearchViewModel) {
    viewModel.logError("Error :")
}
