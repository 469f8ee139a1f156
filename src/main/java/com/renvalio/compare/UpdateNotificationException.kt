/*
 * Prints the caught exception's stack trace and logs a generic error through the view model.
 */
package com.renvalio.compare

public class UpdateNotificationException(
    private val exception: Exception,
    private val viewModel: CHEGHomeViewModel
) {

    public fun run() {
        exception.printStackTrace()
        viewModel.logError("Error :")
    }
}
