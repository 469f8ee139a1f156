/*
 * LiveData observer for an EMI fragment, with the constructor's type choosing the branch. Type 0
 * receives a Boolean and leaves the fragment untouched. Any other type replaces fragment.emiList
 * with clones of the received payment options.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;

import java.util.ArrayList;

public final class EmiOptionsObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final EmiFragment fragment;

    public EmiOptionsObserver(EmiFragment emiFragment, int i) {
        this.type = i;
        this.fragment = emiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        EmiFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = EmiFragment.DEFAULT_CODE;
                return;
            default:
                ArrayList<PaymentOption> emiList = (ArrayList) obj;
                int i3 = EmiFragment.DEFAULT_CODE;
                // emiList is replaced with a fresh list before copying, so a null payload leaves
                // it empty rather than still holding the previous options.
                fragment.emiList = new ArrayList<>();
                if (emiList != null) {
                    for (PaymentOption paymentOption : emiList) {
                        ArrayList<EMIOption> arrayList = fragment.emiList;
                        if (arrayList != null) {
                            // Each element is cast to EMIOption and stored as its clone() result
                            // instead of the observed instance; an element of another type throws
                            // ClassCastException.
                            arrayList.add((EMIOption) ((EMIOption) paymentOption).clone());
                        }
                    }
                    return;
                }
                return;
        }
    }
}
