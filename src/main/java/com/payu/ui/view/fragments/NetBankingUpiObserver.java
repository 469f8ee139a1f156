/*
 * LiveData observer for a NetBankingFragment with two handlers picked by switching_field. Index 0
 * passes the value straight to the adapter as its show-top-banks setting. Any other index, on
 * true, removes an existing AddNewCard entry from the adapter. It then gives the adapter a new
 * AddNewCard that carries two UPI labels from string resources and two icons.
 */
package com.payu.ui.view.fragments;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.payu.ui.IdResources;
import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;

import java.util.Iterator;

public final class NetBankingUpiObserver implements Observer {
    public final int switching_field;
    public final NetBankingFragment fragment;

    public NetBankingUpiObserver(NetBankingFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NetBankingAdapter netBankingAdapter = null;
        switch (this.switching_field) {
            case 0: {
                Boolean displayBanks = (Boolean) obj;
                NetBankingFragment fragment = this.fragment;
                NetBankingAdapter netBankingAdapter2 = fragment.netBankingAdapter;
                if (netBankingAdapter2 != null) {
                    netBankingAdapter = netBankingAdapter2;
                }
                netBankingAdapter.setDisplayTopBanks(displayBanks);
                return;
            }
            default: {
                Boolean isCollect = (Boolean) obj;
                NetBankingFragment fragment = this.fragment;
                // False leaves the adapter unchanged.
                if (isCollect.booleanValue()) {
                    Iterator<?> it = fragment.sections.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        if (((AdapterViewSections) found) instanceof AdapterViewSections.AddNewCard) {
                            break;
                        }
                    }
                    AdapterViewSections addCard = (AdapterViewSections) found;
                    // The found entry is removed from the adapter only and stays in the fragment's
                    // sections list. The new entry goes through setUpiCollectView rather than
                    // being added to that list.
                    if (addCard != null) {
                        NetBankingAdapter netBankingAdapter3 = fragment.netBankingAdapter;
                        netBankingAdapter3.removeSections(addCard);
                    }
                    // getContext() returns null while the fragment is not attached; both labels
                    // are then null, and the entry is still built.
                    Context context = fragment.getContext();
                    String tempLabelAddNewCard = context != null ? context.getString(StringResources.payu_pay_by_upi_id) : null;
                    Context context2 = fragment.getContext();
                    String tempLabelSavedCard = context2 != null ? context2.getString(StringResources.payu_or_phone_number) : null;
                    // The add icon goes in the earlier icon slot of the constructor and the UPI
                    // icon in the later one.
                    int tempIconNewCard = IdResources.payu_upi;
                    int tempIconSavedCard = IdResources.payu_add_icon;
                    AdapterViewSections.AddNewCard addCardData = new AdapterViewSections.AddNewCard(tempLabelAddNewCard, tempLabelSavedCard, true, true, Integer.valueOf(tempIconSavedCard), Integer.valueOf(tempIconNewCard), true, false, false, 0, 512, null);
                    NetBankingAdapter netBankingAdapter5 = fragment.netBankingAdapter;
                    if (netBankingAdapter5 != null) {
                        netBankingAdapter = netBankingAdapter5;
                    }
                    netBankingAdapter.setUpiCollectView(addCardData);
                }
                return;
            }
        }
    }
}
