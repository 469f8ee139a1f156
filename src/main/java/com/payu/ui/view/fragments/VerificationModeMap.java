/*
 * Static table mapping each PayUBeneficiaryVerificationMode ordinal to a switch case number:
 * NET_BANKING gives 1 and DEBIT_CARD gives 2.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PayUBeneficiaryVerificationMode;

// Ordinal lookup table for switching over PayUBeneficiaryVerificationMode
public abstract class VerificationModeMap {
    public static final int[] $SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode;

    static {
        // Sized to all constants; every other constant stays 0, which matches no case.
        int[] map = new int[PayUBeneficiaryVerificationMode.values().length];
        map[PayUBeneficiaryVerificationMode.NET_BANKING.ordinal()] = 1;
        map[PayUBeneficiaryVerificationMode.DEBIT_CARD.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$PayUBeneficiaryVerificationMode = map;
    }
}
