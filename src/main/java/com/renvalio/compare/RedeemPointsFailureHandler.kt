/*
 * Prints the exception's stack trace, then logs a fixed error message.
 */
package com.renvalio.compare

class RedeemPointsFailureHandler(private val e: Exception, private val viewModel: RewardViewModel) {
    fun run() {
        e.printStackTrace()
        viewModel.logMessage("Error : ")
    }
}
