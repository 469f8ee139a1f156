/*
 * Clears the view model's current user by nulling userLiveData.
 */
package com.renvalio.compare

class ResetSessionUser(private val viewModel: PaymentViewModel) {
    fun execute() {
        viewModel.userLiveData.value = null
    }
}
