package com.payu.ui.view.fragments.wallet

import com.payu.ui.model.models.SetMPinData

class SetMPinAction(private val mPinData: SetMPinData) : () -> Unit {
    override fun invoke() {
        // Each call builds a new MPinSetupBottomSheet and gives it this action's mPinData.
        MPinSetupBottomSheet().setMPinData = this.mPinData
    }
}
