/*
 * Logs a generic error through the view model when the status update fails with an IOException.
 */
package com.renvalio.compare

public class UpdateNotificationFailure(
    private val viewModel: CHEGHomeViewModel
) {

    public fun run() {
        viewModel.logError("Error :")
    }
}
