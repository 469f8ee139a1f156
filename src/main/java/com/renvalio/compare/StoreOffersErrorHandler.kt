/*
 * Shows a fixed error message through the offers view model.
 */
package com.renvalio.compare

class StoreOffersErrorHandler(private val viewModel: OffersViewModel) {
    fun run() {
        viewModel.showError("Error :")
    }
}
