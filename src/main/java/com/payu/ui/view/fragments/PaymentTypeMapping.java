/*
 * Builds a lookup from PaymentType ordinal to switch case number: EMI is 1, UPI_INTENT is 2,
 * WALLET is 3, OPEN_LOOP_WALLET is 4, and every other type is 0.
 */
package com.payu.ui.view.fragments;

import com.payu.base.models.PaymentType;

public abstract class PaymentTypeMapping {
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType;

    static {
        int[] mapping = new int[PaymentType.values().length];
        mapping[PaymentType.EMI.ordinal()] = 1;
        mapping[PaymentType.UPI_INTENT.ordinal()] = 2;
        mapping[PaymentType.WALLET.ordinal()] = 3;
        mapping[PaymentType.OPEN_LOOP_WALLET.ordinal()] = 4;
        $SwitchMap$com$payu$base$models$PaymentType = mapping;
    }
}
