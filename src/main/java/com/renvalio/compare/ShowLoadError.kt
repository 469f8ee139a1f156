/*
 * Shows a generic error message with no code or details.
 */
package com.renvalio.compare

class ShowLoadError(private val viewModel: OffersViewModel) {
    suspend fun run() {
        viewModel.showError("Error : ")
    }
}
