/*
 * LiveData observer for a NetBankingFragment with two handlers picked by switching_field. Index 0,
 * on true, builds a message section from two string resources and adds it to both the fragment's
 * sections list and the adapter. Any other index refreshes the login section. When its value is
 * false, it also clears the error text on the view model's selected payment option and republishes
 * that option through paymentOptionErrorLiveData.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.viewmodel.PaymentViewModel;

public final class NetBankingSectionObserver implements Observer {
    public final int switching_field;
    public final NetBankingFragment fragment;

    public NetBankingSectionObserver(NetBankingFragment fragment, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentOption clearedOption = null;
        switch (this.switching_field) {
            case 0: {
                Boolean isPending = (Boolean) obj;
                int i = NetBankingFragment.DEFAULT_INDEX;
                NetBankingFragment fragment = this.fragment;
                // False adds and removes nothing, so each true value appends one more section.
                if (isPending.booleanValue()) {
                    AdapterViewSections.OTMMessageView otmView = new AdapterViewSections.OTMMessageView(fragment.getString(StringResources.payu_setup_otm), fragment.getString(StringResources.payu_setup_otm_message), 0, 4, null);
                    fragment.sections.add(otmView);
                    NetBankingAdapter adapter = null;
                    NetBankingAdapter netBankingAdapter = fragment.netBankingAdapter;
                    if (netBankingAdapter != null) {
                        adapter = netBankingAdapter;
                    }
                    adapter.addSection(otmView);
                }
                return;
            }
            default: {
                Boolean visible = (Boolean) obj;
                int i2 = NetBankingFragment.DEFAULT_INDEX;
                NetBankingFragment fragment = this.fragment;
                fragment.refreshLoginSection();
                // The refresh runs for both true and false; only false also clears the error.
                if (!visible.booleanValue()) {
                    PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                    if (paymentViewModel != null) {
                        MutableLiveData<PaymentOption> mutableLiveData = paymentViewModel.paymentOptionErrorLiveData;
                        PaymentOption paymentOption = paymentViewModel.selectedPaymentOption;
                        if (!(paymentOption == null)) {
                            clearedOption = paymentOption;
                        }
                        if (clearedOption != null) {
                            clearedOption.setError("");
                        }
                        // Setting the LiveData notifies its observers with the cleared option, or
                        // with null when no option is selected.
                        mutableLiveData.setValue(clearedOption);
                    }
                }
                return;
            }
        }
    }
}
