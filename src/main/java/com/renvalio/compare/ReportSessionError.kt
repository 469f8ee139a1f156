/*
 * Prints a failed session request's stack trace and clears the user.
 */
package com.renvalio.compare

class ReportSessionError(private val e: Exception, private val viewModel: PaymentViewModel) {
    fun execute() {
        e.printStackTrace()
        viewModel.userLiveData.value = null
    }
}
