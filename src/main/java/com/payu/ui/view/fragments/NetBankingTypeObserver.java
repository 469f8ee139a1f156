/*
 * LiveData observer for a NetBankingFragment with two handlers picked by switching_field. Index 0
 * reacts to an offer-selected flag by asking the OfferViewModel to refresh offers for the
 * fragment's payment type. Before that refresh, it clears the bank adapter and marks it as
 * offer-updated when the selected offer is not auto-applied. Any other index passes an icon
 * resource, which may be null, to the adapter for the all-banks entry.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.InternalConfig;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SelectedOfferInfo;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.viewmodel.OfferViewModel;

public final class NetBankingTypeObserver implements Observer {
    public final int switching_field;
    public final NetBankingFragment fragment;

    public NetBankingTypeObserver(NetBankingFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NetBankingAdapter netBankingAdapter = null;
        switch (this.switching_field) {
            case 0: {
                Boolean offerSelected = (Boolean) obj;
                NetBankingFragment fragment = this.fragment;
                PaymentType currentType = fragment.paymentType;
                // The payment type goes through a switch mapping table. A null type gives -1, so
                // it falls through to the offer-selected branch, where a null type then does
                // nothing.
                int type = currentType == null ? -1 : PaymentTypeMapping.$SwitchMap$com$payu$base$models$PaymentType[currentType.ordinal()];
                // For the type that maps to 1, offers are refreshed whatever the value is; other
                // types refresh only when the value is true.
                if (type == 1) {
                    PaymentType paymentType = fragment.paymentType;
                    if (paymentType != null) {
                        OfferViewModel offerViewModel = fragment.offerViewModel;
                        if (offerViewModel != null) {
                            offerViewModel.updateOffers(paymentType);
                        }
                    }
                } else if (offerSelected.booleanValue()) {
                    PaymentType paymentType2 = fragment.paymentType;
                    if (paymentType2 != null) {
                        SelectedOfferInfo selectedOfferInfo = InternalConfig.INSTANCE.getSelectedOfferInfo();
                        // The adapter is reset only when a selected offer exists and is not
                        // auto-applied. With no selected offer the adapter is left alone, but
                        // offers are still refreshed.
                        if (!(selectedOfferInfo == null || selectedOfferInfo.isAutoApply())) {
                            NetBankingAdapter netBankingAdapter2 = fragment.netBankingAdapter;
                            netBankingAdapter2.setClearBankAdapter();
                            NetBankingAdapter netBankingAdapter3 = fragment.netBankingAdapter;
                            if (netBankingAdapter3 != null) {
                                netBankingAdapter = netBankingAdapter3;
                            }
                            netBankingAdapter.setOfferUpdated(true);
                        }
                        OfferViewModel offerViewModel2 = fragment.offerViewModel;
                        if (offerViewModel2 != null) {
                            offerViewModel2.updateOffers(paymentType2);
                        }
                    }
                }
                return;
            }
            default: {
                Integer iconRes = (Integer) obj;
                NetBankingFragment fragment = this.fragment;
                NetBankingAdapter netBankingAdapter4 = fragment.netBankingAdapter;
                if (netBankingAdapter4 != null) {
                    netBankingAdapter = netBankingAdapter4;
                }
                netBankingAdapter.setAllBanksIcon(iconRes);
                return;
            }
        }
    }
}
