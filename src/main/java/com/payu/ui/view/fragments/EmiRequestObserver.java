/*
 * Connects an EmiPaymentFragment's LiveData to EMI calculation and to its proceed button.
 * observerId 0 forwards each emitted CalculateEmiRequest to the fragment's emiViewModel. Any other
 * id enables or disables proceedButton from an emitted Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.calculateEmi.CalculateEmiRequest;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.EmiViewModel;

/**
 * Observer for {@link EmiPaymentFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class EmiRequestObserver implements Observer {
    public final int observerId;
    public final EmiPaymentFragment fragment;

    public EmiRequestObserver(EmiPaymentFragment emiPaymentFragment, int i) {
        this.observerId = i;
        this.fragment = emiPaymentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                EmiPaymentFragment emiPaymentFragment = this.fragment;
                CalculateEmiRequest calculateEmiRequest = (CalculateEmiRequest) obj;
                // If emiViewModel is not set yet, the request is dropped rather than kept, and the
                // calculation runs only on a later emission.
                EmiViewModel emiViewModel = emiPaymentFragment.emiViewModel;
                if (emiViewModel != null) {
                    emiViewModel.calculateEmi(calculateEmiRequest);
                    return;
                }
                return;
            default:
                EmiPaymentFragment emiPaymentFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = EmiPaymentFragment.initialIndex;
                // true enables and false disables, so the button always reflects the most recent
                // value and never keeps an older state.
                if (bool.booleanValue()) {
                    ViewUtils.INSTANCE.enableView(emiPaymentFragment2.proceedButton);
                    return;
                } else {
                    ViewUtils.INSTANCE.disableView(emiPaymentFragment2.proceedButton);
                    return;
                }
        }
    }
}
