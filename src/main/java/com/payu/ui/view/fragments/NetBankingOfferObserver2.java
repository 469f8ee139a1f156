/*
 * LiveData observer for a NetBankingFragment with two handlers chosen by switching_field. Index 0
 * rebuilds the offer section of the bank list. It first removes any existing Offer section from
 * both the adapter and the fragment's sections list, then adds a new one only when the value is
 * true and the fragment's offers list is null or empty. Any other index hands a payment option to
 * the adapter to show an error on the bank list. The sections list and the adapter are edited
 * together so that they hold the same entries.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentOption;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;

import java.util.Collection;
import java.util.Iterator;

public final class NetBankingOfferObserver2 implements Observer {
    public final int switching_field;
    public final NetBankingFragment fragment;

    public NetBankingOfferObserver2(NetBankingFragment fragment, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NetBankingAdapter netBankingAdapter = null;
        switch (this.switching_field) {
            case 0: {
                Boolean visibility = (Boolean) obj;
                NetBankingFragment fragment = this.fragment;
                Iterator<?> it = fragment.sections.iterator();
                Object found;
                // A linear scan finds the first Offer entry; only that entry is removed, so any
                // later Offer entries stay in place.
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((AdapterViewSections) found) instanceof AdapterViewSections.Offer) {
                        break;
                    }
                }
                AdapterViewSections offer = (AdapterViewSections) found;
                if (offer != null) {
                    NetBankingAdapter netBankingAdapter2 = fragment.netBankingAdapter;
                    netBankingAdapter2.removeSections(offer);
                    fragment.sections.remove(offer);
                }
                // A null value counts as false, so in that case the old section is only removed.
                if (visibility == null ? false : visibility.booleanValue()) {
                    Collection<?> list = fragment.offersList;
                    boolean noOffers = false;
                    if (list == null || list.isEmpty()) {
                        noOffers = true;
                    }
                    if (noOffers) {
                        AdapterViewSections.Offer offer2 = new AdapterViewSections.Offer(0, 1, null);
                        fragment.sections.add(offer2);
                        NetBankingAdapter netBankingAdapter3 = fragment.netBankingAdapter;
                        if (netBankingAdapter3 != null) {
                            netBankingAdapter = netBankingAdapter3;
                        }
                        netBankingAdapter.addSection(offer2);
                    }
                }
                return;
            }
            default: {
                PaymentOption paymentOption = (PaymentOption) obj;
                NetBankingFragment fragment = this.fragment;
                // Null options are ignored; a non-null one is passed to setErrorOnBankListItem.
                if (paymentOption != null) {
                    NetBankingAdapter netBankingAdapter4 = fragment.netBankingAdapter;
                    if (netBankingAdapter4 != null) {
                        netBankingAdapter = netBankingAdapter4;
                    }
                    netBankingAdapter.setErrorOnBankListItem(paymentOption);
                }
                return;
            }
        }
    }
}
