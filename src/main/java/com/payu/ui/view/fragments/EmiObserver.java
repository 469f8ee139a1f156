/*
 * Copies two LiveData values into fields of an EmiPaymentFragment and renders nothing. observerId
 * 0 stores each emitted EMIOption as selectedEmi, and any other id stores an emitted Boolean as
 * backMode.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.EMIOption;

/**
 * Observer for {@link EmiPaymentFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class EmiObserver implements Observer {
    public final int observerId;
    public final EmiPaymentFragment fragment;

    public EmiObserver(EmiPaymentFragment emiPaymentFragment, int i) {
        this.observerId = i;
        this.fragment = emiPaymentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                this.fragment.selectedEmi = (EMIOption) obj;
                return;
            default:
                EmiPaymentFragment emiPaymentFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = EmiPaymentFragment.initialIndex;
                // booleanValue() unboxes the emission, so a null value throws instead of clearing
                // backMode.
                emiPaymentFragment.backMode = bool.booleanValue();
                return;
        }
    }
}
