/*
 * Wraps a no-argument callback whose action depends on mode. Mode 0 dismisses an
 * MPinSetupBottomSheet, and any other mode applies the view model's pending offer.
 */
package com.payu.ui.view.fragments.wallet

import com.payu.base.models.InternalConfig
import com.payu.ui.viewmodel.PaymentViewModel

class DialogOrOfferAction(
    private val mode: Int,
    private val target: Any
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> (target as MPinSetupBottomSheet).dismiss()
            else -> {
                val vm = target as PaymentViewModel
                // When there is no pending offer, the method returns and no offer state changes.
                val offer = vm.pendingOfferInfo ?: return
                InternalConfig.userSelectedOfferInfo = offer
                PaymentViewModel.clearOfferState()
                vm.showChangeOfferView(true, false)
                vm.applyOffer()
                vm.changeOfferVisible.value = true
            }
        }
    }
}
