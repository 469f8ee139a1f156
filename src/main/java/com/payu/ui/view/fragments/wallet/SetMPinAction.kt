package com.payu.ui.view.fragments.wallet

import androidx.fragment.app.FragmentManager
import com.payu.ui.model.models.SetMPinData

class SetMPinAction(
    private val mPinData: SetMPinData,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new MPinSetupBottomSheet, gives it this action's mPinData and shows it.
        val sheet = MPinSetupBottomSheet()
        sheet.setMPinData = this.mPinData
        sheet.show(fragmentManager, MPinSetupBottomSheet::class.java.simpleName)
    }
}
