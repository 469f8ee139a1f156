/*
 * Net banking fragment observer with three branches chosen by the constructor's type. Type 0
 * resets the adapter's bank selection when its Boolean is true. Type 1 shows or hides a progress
 * dialog from a Boolean. Other types hand a received list to the adapter as SKU offer data. The
 * reset and list branches call the adapter held in fragment.netBankingAdapter, so it needs to be
 * set before those values arrive.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.utils.ViewUtils;

import java.util.ArrayList;

public final class NetBankingObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final NetBankingFragment fragment;

    public NetBankingObserver(NetBankingFragment netBankingFragment, int i) {
        this.type = i;
        this.fragment = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        NetBankingFragment fragment = this.fragment;
        NetBankingAdapter netBankingAdapter = null;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = NetBankingFragment.DEFAULT_INDEX;
                // Only true triggers a reset; false is ignored.
                if (bool.booleanValue()) {
                    NetBankingAdapter netBankingAdapter2 = fragment.netBankingAdapter;
                    if (netBankingAdapter2 != null) {
                        netBankingAdapter = netBankingAdapter2;
                    }
                    netBankingAdapter.setResetBankSelection();
                    return;
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                int i3 = NetBankingFragment.DEFAULT_INDEX;
                if (bool2.booleanValue()) {
                    // getContext returns null while the fragment is detached; hiding takes no
                    // context at all.
                    ViewUtils.INSTANCE.showProgressDialog(fragment.getContext());
                    return;
                } else {
                    ViewUtils.INSTANCE.hideProgressDialog();
                    return;
                }
            default:
                ArrayList arrayList = (ArrayList) obj;
                int i4 = NetBankingFragment.DEFAULT_INDEX;
                // A null list is ignored, so the adapter keeps its previous offer data.
                if (arrayList != null) {
                    NetBankingAdapter netBankingAdapter3 = fragment.netBankingAdapter;
                    if (netBankingAdapter3 != null) {
                        netBankingAdapter = netBankingAdapter3;
                    }
                    netBankingAdapter.setSkuOfferListData(arrayList);
                    return;
                }
                return;
        }
    }
}
