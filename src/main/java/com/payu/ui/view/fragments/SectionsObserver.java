/*
 * Net banking fragment observer with two branches chosen by type. Type 0 turns a non-empty String
 * into a Summary section. It replaces the first existing Summary in both fragment.sections and the
 * adapter, so the two stay in step. Other types, on true, wrap the payment view model's TPV
 * account list in a TpvAccountView. That view goes to the adapter with both flags set from whether
 * the payment type is UPI.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.PaymentType;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class SectionsObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final NetBankingFragment fragment;

    public SectionsObserver(NetBankingFragment netBankingFragment, int i) {
        this.type = i;
        this.fragment = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2;
        ArrayList tpvAccountList;
        boolean z = true;
        NetBankingAdapter netBankingAdapter = null;
        switch (this.type) {
            case 0:
                NetBankingFragment fragment = this.fragment;
                String s = (String) obj;
                int i = NetBankingFragment.DEFAULT_INDEX;
                // Null or empty strings are ignored, leaving any current summary in place.
                if (s != null && s.length() > 0) {
                    // Looks for the first Summary; obj2 is null when there is none, and then only
                    // the add below happens.
                    Iterator it = fragment.sections.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            obj2 = it.next();
                            if (((AdapterViewSections) obj2) instanceof AdapterViewSections.Summary) {
                                break;
                            }
                        } else {
                            obj2 = null;
                            break;
                        }
                    }
                    AdapterViewSections adapterViewSections = (AdapterViewSections) obj2;
                    if (adapterViewSections != null) {
                        NetBankingAdapter netBankingAdapter2 = fragment.netBankingAdapter;
                        if (netBankingAdapter2 == null) {
                            netBankingAdapter2 = null;
                        }
                        netBankingAdapter2.removeSections(adapterViewSections);
                        fragment.sections.remove(adapterViewSections);
                    }
                    // The new summary is appended to fragment.sections and then added to the
                    // adapter, so sending "A" and then "B" leaves one Summary holding "B".
                    AdapterViewSections.Summary summary = new AdapterViewSections.Summary(s, 0, 2, null);
                    fragment.sections.add(summary);
                    NetBankingAdapter netBankingAdapter3 = fragment.netBankingAdapter;
                    if (netBankingAdapter3 != null) {
                        netBankingAdapter = netBankingAdapter3;
                    }
                    netBankingAdapter.addSection(summary);
                    return;
                }
                return;
            default:
                NetBankingFragment fragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i2 = NetBankingFragment.DEFAULT_INDEX;
                // false does nothing.
                if (bool.booleanValue()) {
                    PaymentViewModel paymentViewModel = fragment2.paymentViewModel;
                    // Falls back to an empty list when the view model or its list is null, so the
                    // account view is still built.
                    if (paymentViewModel == null || (tpvAccountList = paymentViewModel.getTpvAccountList()) == null) {
                        tpvAccountList = new ArrayList<>();
                    }
                    AdapterViewSections.TpvAccountView tpvAccountView = new AdapterViewSections.TpvAccountView(tpvAccountList, 0, 2, null);
                    NetBankingAdapter netBankingAdapter4 = fragment2.netBankingAdapter;
                    if (netBankingAdapter4 != null) {
                        netBankingAdapter = netBankingAdapter4;
                    }
                    // z starts true and is cleared for any non-UPI type, so z2 and z always carry
                    // the same value: both true for UPI and both false otherwise.
                    boolean z2 = fragment2.paymentType == PaymentType.UPI;
                    if (fragment2.paymentType != PaymentType.UPI) {
                        z = false;
                    }
                    netBankingAdapter.setTpvAccountInfoView(tpvAccountView, z2, z);
                    return;
                }
                return;
        }
    }
}
