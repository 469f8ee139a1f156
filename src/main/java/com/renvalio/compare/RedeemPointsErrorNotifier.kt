/*
 * Sends a fixed error message to the view model's logMessage.
 */
package com.renvalio.compare

class RedeemPointsErrorNotifier(private val viewModel: RewardViewModel) {
    fun run() {
        viewModel.logMessage("Error : ")
    }
}
