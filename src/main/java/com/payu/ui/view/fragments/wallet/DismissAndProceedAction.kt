package com.payu.ui.view.fragments.wallet

import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.SimpleStatusBottomSheetData

/**
 * Runs when the status sheet's action is used: it closes the sheet, then continues the payment
 * flow.
 */
class DismissAndProceedAction(
    private val host: StatusBottomSheet,
    private val data: SimpleStatusBottomSheetData
) : () -> Unit {

    override fun invoke() {
        host.dismiss()
        // The sheet is dismissed even when no view model is attached; in that case nothing else
        // runs.
        val vm = host.viewModel ?: return
        val cfg = data
        val postDelay = cfg.postDelayAction
        // A postDelayAction takes precedence over the set-MPIN success path.
        if (postDelay != null) {
            postDelay()
        } else if (cfg.isSetMPinSuccess) {
            // Unparseable values count as 0.0. With an amount of 500 and a balance of 800 the
            // wallet pays directly, as it also does when the values are equal.
            val amount = SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDoubleOrNull() ?: 0.0
            val wAmount = cfg.paymentOption.balance.toDoubleOrNull() ?: 0.0
            if (amount <= wAmount) {
                vm.makeWalletPayment(cfg.paymentOption)
            } else {
                vm.showWalletTopUp(cfg.paymentOption, true)
            }
        }
    }
}
